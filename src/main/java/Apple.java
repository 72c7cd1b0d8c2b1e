/**
 * The next level object
 * 
 */
public class Apple extends Food
{
    /**
     * Does nothing each act; the wombat detects apples itself.
     */
    public void act() 
    {
        
    }    
}
