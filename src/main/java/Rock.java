import greenfoot.Actor;

/**
 * A rock stands in the way; the wombat and the snakes do not step into its cell.
 * 
 */
public class Rock extends Actor
{
}
