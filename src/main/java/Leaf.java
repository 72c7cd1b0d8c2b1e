/**
 * This leaf will give the wombat points.
 * 
 */
public class Leaf extends Food
{
    
    public Leaf()
    {
        
    }
    /**
     * Leaves stay still; Wombat removes them and adds 100 points.
     */
    public void act() 
    {
        
    }    
}
