package greenfoot;

/**
 * Stand-in for the Greenfoot engine's Color, not the engine itself: just the constants used.
 */
public class Color
{
    public static final Color BLACK = new Color();
    public static final Color WHITE = new Color();

    private Color()
    {
    }
}
