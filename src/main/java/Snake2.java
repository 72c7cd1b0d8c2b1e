/*
 * Moves a snake one grid cell at a time along north and south, turning back when the next cell is
 * off the world or holds a rock. act lowers moveDelay on each call and every 15 calls either steps
 * with move or reverses with turnLeft, both driven by the direction field that setDirection
 * writes. canMove works out the target cell and then asks seeRock about the same neighbour.
 * Touching the wombat shows a score board, eats the wombat and stops the scenario.
 */
import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.World;

/**
 * A snake that moves up and down.
 * 
 */
public class Snake2 extends Animal
{
    /**
     * Direction codes 0 to 3; only south and north are reached, since the snake starts south and
     * turnLeft swaps only those two.
     */
    private static final int EAST = 0;
    private static final int WEST = 1;
    private static final int NORTH = 2;
    private static final int SOUTH = 3;
    
    private int direction;
    private int moveDelay;

    /**
     * This is the Snake2 constructor
     */
    public Snake2()
    {
        // Starting south also sets the rotation to 90.
        setDirection(SOUTH);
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
            // The score board goes at the world's centre and takes its score from the current
            // Level_'s wombat, so the world must be a Level_.
            getWorld().addObject(new ScoreBoard(((Level_)getWorld()).wombat.score), world.getWidth()/2, world.getHeight()/2);   
            eat(Wombat.class);
            eat(Wombat.class);
            Greenfoot.stop();
        }

        // After a move or a turn the delay returns to 15, so the snake acts on every fifteenth
        // call.
        if(moveDelay <= 0)
        {
            if(canMove())
            {
                move();
            }
            else
            {
                turnLeft();
            }
            moveDelay = 15;
        }
    }

    /**
     * This method allows the snake to move.
     */
    public void move()
    {
        // Refuses the step when canMove is false, so a direct call never leaves the world or
        // enters a rock.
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
     * This method checks if the snake can move.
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

        // For example, facing south at y = height - 1 gives y = height, so the move is refused and
        // act reverses to north.
        if(x >= myWorld.getWidth() || y >= myWorld.getHeight())
            return false;

        if(x < 0 || y < 0)
            return false;

        if(seeRock())
            return false;

        return true;
    }

    /**
     * This method turns the snake around between north and south.
     */
    public void turnLeft()
    {
        // East or west leave the direction unchanged.
        switch(direction)
        {
            case NORTH:
                setDirection(SOUTH);
                break;
            case SOUTH:
                setDirection(NORTH);
                break;
        }
    }

    /**
     * This method sets the snake's direction and, for north and south, its rotation.
     */
    public void setDirection(int direction)
    {
        // An out-of-range value keeps the old direction.
        if(direction >= 0 && direction <= 3)
            this.direction = direction;

        switch(direction)
        {
            case NORTH:
                // Rotation 270 points the image up and 90 points it down; east and west leave the
                // rotation as it is.
                setRotation(270);
                break;
            case SOUTH:
                setRotation(90);
                break;
        }
    }
    
    /**
     * This method checks if the snake has a rock in its way.
     */
    public boolean seeRock()
    {
        // Only the neighbour in the current direction counts as a blocking rock.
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
