package greenfoot;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Greenfoot engine's World, not the engine itself: a grid of cells that holds
 * actors in the order they were added, and draws nothing.
 */
public class World
{
    private final int width;
    private final int height;
    final List<Actor> actors = new ArrayList<>();

    public World(int worldWidth, int worldHeight, int cellSize)
    {
        width = worldWidth;
        height = worldHeight;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public void act()
    {
    }

    /**
     * Adds the actor at the cell (x, y); an actor that is in another world leaves it first.
     */
    public void addObject(Actor object, int x, int y)
    {
        if(object.world != null)
            object.world.removeObject(object);
        actors.add(object);
        object.world = this;
        object.setLocation(x, y);
    }

    public void removeObject(Actor object)
    {
        if(actors.remove(object))
            object.world = null;
    }

    public <A> List<A> getObjects(Class<A> cls)
    {
        List<A> found = new ArrayList<>();
        for(Actor actor : actors)
        {
            if(cls.isInstance(actor))
                found.add(cls.cast(actor));
        }
        return found;
    }

    public <A> List<A> getObjectsAt(int x, int y, Class<A> cls)
    {
        List<A> found = new ArrayList<>();
        for(A actor : getObjects(cls))
        {
            if(((Actor)actor).getX() == x && ((Actor)actor).getY() == y)
                found.add(actor);
        }
        return found;
    }
}
