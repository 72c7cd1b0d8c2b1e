import greenfoot.Actor;

/**
 * An animal can see and eat what stands in its own cell.
 * 
 */
public class Animal extends Actor
{
    /**
     * This method tells whether an actor of the given class stands in the animal's cell.
     */
    public boolean canSee(Class clss)
    {
        Actor actor = getOneObjectAtOffset(0, 0, clss);
        return actor != null;
    }

    /**
     * This method removes one actor of the given class from the animal's cell, if there is one.
     */
    public void eat(Class clss)
    {
        Actor actor = getOneObjectAtOffset(0, 0, clss);
        if(actor != null)
        {
            getWorld().removeObject(actor);
        }
    }
}
