import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.World;

/**
 * The wombat is a cute animal who likes leaves and apples.
 * 
 * 
 */
public class Wombat extends Animal
{
    private static final int EAST = 0;
    private static final int WEST = 1;
    private static final int NORTH = 2;
    private static final int SOUTH = 3;

    public int score;
    private int direction;
    private int moveDelay;
    /**
     * Static, so it survives each new Level_ and is shared by every wombat.
     */
    public static int level = 0;

    public int applesEaten;
    String[] imgs = {"wombat.png", "wombat-left.png"};

    /**
     * This is the wombat contructor
     */
    public Wombat()
    {
        setImage(imgs[0]);
        applesEaten = 0;
        score = 0;
        // Zero lets the first act read the keys at once.
        moveDelay = 0;
    } 

    /**
     * This method lets the wombat act in the world.
     */
    public void act()
    {
        // Checked before moving, so a leaf stepped onto is eaten on the next act call.
        if(foundLeaf())
        {
            eatLeaf();
        }

        moveDelay--;
        if(moveDelay <= 0)
        {
            checkKeys();
            // Keys are read once every 10 act calls. The delay is reset even when no key is held.
            moveDelay = 10;
        }
        
        // From five apples on, a score board is added at the world centre on each act call.
        if(applesEaten >= 5)
        {
            World world = getWorld();
            getWorld().addObject(new ScoreBoard(((Level_)getWorld()).wombat.score), world.getWidth()/2, world.getHeight()/2);   
        }

        // Score and level are copied into the current world before it is replaced by a new Level_
        // built from this wombat.
        if(canSee(Apple.class))
        {
            applesEaten++;
            level++;
            score += 1000;
            ((Level_)getWorld()).playerScore = score;
            ((Level_)getWorld()).level = level;
            Greenfoot.setWorld(new Level_(this));
        }
    }

    /**
     * This method controls the wombat with its movements using the up, down, right, and left keys on the keyboard.
     */
    public void checkKeys()
    {
        // Only one key acts per check, tried in the order up, down, right, left.
        if(Greenfoot.isKeyDown("up"))
        {
            // setDirection also sets rotation and image.
            direction = NORTH;
            setDirection(NORTH);
            move();
        }
        else if(Greenfoot.isKeyDown("down"))
        {
            direction = SOUTH;
            setDirection(SOUTH);
            move();   
        }
        else if(Greenfoot.isKeyDown("right"))
        {
            direction = EAST;
            setDirection(EAST);
            move(); 
        }
        else if(Greenfoot.isKeyDown("left"))
        {
            direction = WEST;
            setDirection(WEST);
            move();
        }
    }

    /**
     * This method allows the wombat to move.
     */
    public void move()
    {
        // Rechecked so the wombat never leaves the world or enters a rock.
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
     * This method moves the wombat one step back against its direction.
     */
    public void moveBack()
    {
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
     * This method lets the wombat turn left.
     */
    public void turnLeft()
    {
        // A quarter turn counterclockwise on screen: east to north, north to west.
        switch(direction)
        {
            case EAST:
                setDirection(NORTH);
                break;
            case WEST:
                setDirection(SOUTH);
                break;
            case NORTH:
                setDirection(WEST);
                break;
            case SOUTH:
                setDirection(EAST);
                break;
        }
    }

    /**
     * This method lets the wombat turn right.
     */
    public void turnRight()
    {
        // A quarter turn clockwise on screen: east to south, south to west.
        switch(direction)
        {
            case EAST:
                setDirection(SOUTH);
                break;
            case WEST:
                setDirection(NORTH);
                break;
            case NORTH:
                setDirection(EAST);
                break;
            case SOUTH:
                setDirection(WEST);
                break;
        }
    }

    /**
     * This method sets the wombat's direction, rotation and image.
     */
    public void setDirection(int direction)
    {
        // Values outside 0 to 3 are ignored and match no case below.
        if(direction >= 0 && direction <= 3)
            this.direction = direction;

        switch(direction)
        {
            case EAST:
                setRotation(0);
                setImage(imgs[0]);
                break;
            case WEST:
                // The left-facing image already faces west, so it is not rotated.
                setRotation(0);
                setImage(imgs[1]);
                break;
            case NORTH:
                // North and south rotate the east-facing image.
                setRotation(270);
                setImage(imgs[0]);
                break;
            case SOUTH:
                setRotation(90);
                setImage(imgs[0]);
                break;
        }
    }

    /**
     * This method checks if the wombat can move without leaving the world or walking into a rock.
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

        // Tests the cell one step ahead. At x = width - 1 facing east, x becomes width and the
        // move is refused.
        if(x >= myWorld.getWidth() || y >= myWorld.getHeight())
            return false;

        if(x < 0 || y < 0)
            return false;

        if(seeRock())
            return false;

        return true;
    }

    /**
     * This method lets the wombat know if a rock is in its way.
     */
    public boolean seeRock()
    {
        // Each offset is paired with its direction, so only a rock straight ahead blocks.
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

    /**
     * This method lets the wombat know if it is standing on a leaf.
     */
    public boolean foundLeaf()
    {
        Actor leaf = getOneObjectAtOffset(0, 0, Leaf.class);
        if(leaf != null)
            return true;

        return false;
    }

    /**
     * This method lets the wombat get points.
     */
    public void eatLeaf()
    {
        // Looked up again here. Without a leaf nothing changes; otherwise one leaf is removed for
        // 100 points.
        Actor leaf = getOneObjectAtOffset(0, 0, Leaf.class);
        if(leaf != null)
        {
            getWorld().removeObject(leaf);
            score+=100;
        }
    }

    public int returnScore() {
        return score;
    }

    public int returnApplesEaten() {
        return applesEaten;
    }
}
