package greenfoot;

/**
 * Stand-in for the Greenfoot engine's Actor, not the engine itself: a cell position, a rotation
 * and an image, in one world at a time.
 */
public abstract class Actor
{
    World world;
    private int x;
    private int y;
    private int rotation;
    private GreenfootImage image;

    public void act()
    {
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public World getWorld()
    {
        return world;
    }

    /**
     * Moves the actor to the cell (x, y), kept inside the world's bounds.
     */
    public void setLocation(int x, int y)
    {
        this.x = Math.max(0, Math.min(x, world.getWidth() - 1));
        this.y = Math.max(0, Math.min(y, world.getHeight() - 1));
    }

    public int getRotation()
    {
        return rotation;
    }

    public void setRotation(int rotation)
    {
        this.rotation = (rotation % 360 + 360) % 360;
    }

    public GreenfootImage getImage()
    {
        return image;
    }

    public void setImage(GreenfootImage image)
    {
        this.image = image;
    }

    /**
     * Loads images/filename from the classpath.
     */
    public void setImage(String filename)
    {
        setImage(new GreenfootImage(filename));
    }

    /**
     * Another actor of the given class, or of a subclass, in the cell at that offset, else null.
     */
    protected Actor getOneObjectAtOffset(int dx, int dy, Class<?> cls)
    {
        for(Object other : world.getObjectsAt(x + dx, y + dy, cls))
        {
            if(other != this)
                return (Actor)other;
        }
        return null;
    }
}
