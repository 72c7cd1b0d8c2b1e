/*
 * Moves a snake one grid cell at a time along east and west, turning back when the next cell is
 * off the world or holds a rock. act counts moveDelay down and every 15 calls either steps with
 * move or reverses with turnLeft; both read the direction field that setDirection writes. canMove
 * works out the target cell for that direction and asks seeRock about the same neighbour. Touching
 * the wombat shows a score board, eats the wombat and stops the scenario.
 */
import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.World;

/**
 * This snake will kill your wombat.
 * 
 */
public class Snake extends Animal
{
    /**
     * Direction codes; setDirection only stores values from 0 to 3 in the field.
     */
    private static final int EAST = 0;
    private static final int WEST = 1;
    private static final int NORTH = 2;
    private static final int SOUTH = 3;
    
    private int direction;
    private int speed;
    private boolean vertical;
    private int moveDelay;
    /**
     * Index 0 is used facing east, index 1 facing west.
     */
    String[] imgs = {"snake.png", "snake-left.png"};

    /**
     * This is the snake constructor
     */
    public Snake()
    {
        setDirection(EAST);
        // With a delay of 15 the first step comes on the fifteenth act call.
        moveDelay = 15;
    }
    
    /**
     * This method lets the snake act in the world.
     */
    public void act()
    {
        moveDelay--;
        World world = getWorld();    
        
        if(canSee(Wombat.class))
        {
            // The score board goes at the world's centre, for example (10, 7) in a 20 by 15 world,
            // and reads the score through the current world's wombat, so the world must be a
            // Level_.
            getWorld().addObject(new ScoreBoard(((Level_)getWorld()).wombat.score), world.getWidth()/2, world.getHeight()/2);   
            eat(Wombat.class);
            Greenfoot.stop();
        }
        
        // Reset to 15 after each move or turn, so the snake acts on every fifteenth call.
        if(moveDelay <= 0)
        {
            if(canMove())
            {
                move();
            }
            else
            {
                // A blocked snake only reverses on this turn and steps the new way 15 calls later.
                turnLeft();
            }
            moveDelay = 15;
        }
    }
    
    /**
     * This method allows the snake to move
     */
    public void move()
    {
        // Rechecks canMove so that a direct call never steps off the world or onto a rock.
        if(!canMove())
        {
            
        }
        else
        {
            switch(direction)
            {
                case EAST:
                    setLocation(getX()+1, getY());
                    break;
                case WEST:
                    setLocation(getX()-1, getY());
                    break;
                case NORTH:
                    setLocation(getX(), getY()-1);
                    break;
                case SOUTH:
                    setLocation(getX(), getY()+1);
                    break;
            }
        }
    }
    
    /**
     * This method moves the snake one step back against its direction.
     */
    public void moveBack()
    {
        // Applies the opposite offset of move, undoing one step.
        switch(direction)
        {
            case EAST:
                setLocation(getX()-1, getY());
                break;
            case WEST:
                setLocation(getX()+1, getY());
                break;
            case NORTH:
                setLocation(getX(), getY()+1);
                break;
            case SOUTH:
                setLocation(getX(), getY()-1);
                break;
        }
    }
    
    /**
     * This method turns the snake around between east and west.
     */
    public void turnLeft()
    {
        // Only east and west swap; a north or south direction is left as it is.
        switch(direction)
        {
            case EAST:
                setDirection(WEST);
                break;
            case WEST:
                setDirection(EAST);
                break;
        }
    }
    
    /**
     * This method sets the snake's direction and, for east and west, its image.
     */
    public void setDirection(int direction)
    {
        // An out-of-range value leaves the stored direction unchanged.
        if(direction >= 0 && direction <= 3)
            this.direction = direction;

        switch(direction)
        {
            case EAST:
                // A rotation of 360 matches 0, so the image alone shows which way the snake faces.
                setRotation(360);
                setImage(imgs[0]);
                break;
            case WEST:
                setRotation(360);
                setImage(imgs[1]);
                break;
        }
    }
    
    /**
     * THis method checks if the snake can move
     */
    public boolean canMove()
    {
        World myWorld = getWorld();
        int x = getX();
        int y = getY();
        
        switch(direction)
        {
            case EAST:
                x = x+1;
                break;
            case WEST:
                x = x-1;
                break;
            case NORTH:
                y = y-1;
                break;
            case SOUTH:
                y = y+1;
                break;    
        }
        
        // For example, facing east at x = width - 1 gives x = width, so the move is refused.
        if(x >= myWorld.getWidth() || y >= myWorld.getHeight())
            return false;
   
        if(x < 0 || y < 0)
            return false;

        if(seeRock())
            return false;
        
        return true;
    }
    
    /**
     * This method checks if the snake has a rock in its way.
     */
    public boolean seeRock()
    {
        // Each neighbour is looked up, but only the one in the current direction counts.
        Actor rock1 = getOneObjectAtOffset(1, 0, Rock.class);
        if(rock1 != null && direction == EAST)
            return true;
            
        Actor rock2 = getOneObjectAtOffset(-1, 0, Rock.class);
        if(rock2 != null && direction == WEST)
            return true;
            
        Actor rock3 = getOneObjectAtOffset(0, 1, Rock.class);
        if(rock3 != null && direction == SOUTH)
            return true;

        Actor rock4 = getOneObjectAtOffset(0, -1, Rock.class);
        if(rock4 != null && direction == NORTH)
            return true;
            
        return false;
    }
}
