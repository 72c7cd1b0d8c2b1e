import greenfoot.Actor;

/**
 * Base class for things the wombat can eat.
 * 
 */
public class Food extends Actor
{
    /**
     * Does nothing; the wombat finds and eats food, food never moves.
     */
    public void act() 
    {
        
    }    
}
