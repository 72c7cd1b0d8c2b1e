package greenfoot;

/**
 * Stand-in for the Greenfoot engine's GreenfootImage, not the engine itself: it remembers the file
 * or the text it shows, and draws nothing.
 */
public class GreenfootImage
{
    private final String name;
    final String text;

    /**
     * An image from the file images/filename on the classpath.
     */
    public GreenfootImage(String filename)
    {
        if(GreenfootImage.class.getResource("/images/" + filename) == null)
            throw new IllegalArgumentException("Could not find image file: images/" + filename);
        name = filename;
        text = null;
    }

    /**
     * An image that shows the given text.
     */
    public GreenfootImage(String string, int size, Color foreground, Color background)
    {
        name = string;
        text = string;
    }

    public String toString()
    {
        return name;
    }
}
