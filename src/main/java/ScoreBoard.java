import greenfoot.Actor;
import greenfoot.Color;
import greenfoot.GreenfootImage;

/**
 * The score board shows the score when the game ends.
 * 
 */
public class ScoreBoard extends Actor
{
    /**
     * This is the score board constructor; its image shows the given score.
     */
    public ScoreBoard(int score)
    {
        setImage(new GreenfootImage("Score: " + score, 48, Color.BLACK, Color.WHITE));
    }
}
