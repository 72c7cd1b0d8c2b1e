/*
 * Drives the game through the host's static state, one test per rule: each test resets the shared
 * level counter and held key, builds a fresh Level_, shows it and starts the game, then runs act
 * rounds with a key held or none. The tests check positions, rotation, image names, score, level
 * changes and the game's end. Because the host's world, key and running flag are static, every
 * test relies on startGame running first to clear what an earlier test left behind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import greenfoot.Greenfoot;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/**
 * The game as the host runs it: a new Level_ shown, then act rounds with a key held or none.
 */
public class GameTest
{
    private Level_ level;
    private Wombat wombat;

    /**
     * Wombat.level is static, so an earlier test that ate apples would otherwise start this one on
     * a later level; start() is needed because a test that ends the game leaves the host stopped.
     */
    @Before
    public void startGame()
    {
        Wombat.level = 0;
        Greenfoot.holdKey(null);
        level = new Level_();
        wombat = level.wombat;
        Greenfoot.setWorld(level);
        Greenfoot.start();
    }

    /**
     * Each round is one actOnce: the shown world acts first, then each actor still in it.
     */
    private void rounds(int count)
    {
        for(int round = 0; round < count; round++)
            Greenfoot.actOnce();
    }

    /**
     * The key stays held after this returns, since the host keeps it until holdKey is called
     * again; one step is ten rounds, so hold("right", 2) runs twenty rounds.
     */
    private void hold(String key, int steps)
    {
        Greenfoot.holdKey(key);
        rounds(10 * steps);
    }

    /**
     * Comparing "x,y" strings makes a failure report both coordinates at once.
     */
    private static void assertAt(int x, int y, greenfoot.Actor actor)
    {
        assertEquals(x + "," + y, actor.getX() + "," + actor.getY());
    }

    @Test
    public void levelZeroStartsWithWombatAppleAndSnakes()
    {
        assertSame(level, wombat.getWorld());
        assertAt(0, 8, wombat);
        assertEquals(1, level.getObjectsAt(10, 8, Apple.class).size());
        assertTrue(level.getObjectsAt(10, 8, Rock.class).isEmpty());
        List<Snake> snakes = level.getObjects(Snake.class);
        assertEquals(2, snakes.size());
        assertAt(0, 1, snakes.get(0));
        assertAt(14, 4, snakes.get(1));
        assertAt(14, 0, level.getObjects(Snake2.class).get(0));
        assertEquals(0, wombat.returnScore());
    }

    @Test
    public void arrowKeyMovesOneCellPerTenRoundsAndTurnsWombat()
    {
        // From (0, 8), twenty rounds with right held reach (2, 8); left then turns only the image
        // while rotation stays 0, and three left steps from (1, 8) stop at (0, 8).
        hold("right", 2);
        assertAt(2, 8, wombat);
        assertEquals(0, wombat.getRotation());
        hold("left", 1);
        assertAt(1, 8, wombat);
        assertEquals(0, wombat.getRotation());
        assertEquals("wombat-left.png", wombat.getImage().toString());
        hold("left", 3);
        assertAt(0, 8, wombat);
        hold("up", 1);
        assertAt(0, 8, wombat);
        assertEquals(270, wombat.getRotation());
        assertEquals("wombat.png", wombat.getImage().toString());
    }

    @Test
    public void leafInWombatsCellIsEatenForHundredPoints()
    {
        hold("right", 1);
        assertAt(1, 8, wombat);
        assertTrue(level.getObjectsAt(1, 8, Leaf.class).isEmpty());
        assertEquals(100, wombat.returnScore());
        hold(null, 3);
        assertEquals(100, wombat.returnScore());
    }

    @Test
    public void appleGivesThousandAndNextLevelWithSameWombat()
    {
        // Putting the wombat on the apple's cell lets a single round eat it; the old level then
        // holds no wombat, because addObject takes an actor out of its previous world.
        wombat.setLocation(10, 8);
        rounds(1);
        assertEquals(1000, wombat.returnScore());
        assertEquals(1, wombat.returnApplesEaten());
        Level_ next = (Level_)wombat.getWorld();
        assertEquals(1, next.level);
        assertSame(wombat, next.wombat);
        assertAt(1, 1, wombat);
        assertTrue(level.getObjects(Wombat.class).isEmpty());
        hold("right", 1);
        assertAt(2, 1, wombat);
    }

    @Test
    public void eachAppleBringsWombatToNextLevelUntilFinalScoreBoard()
    {
        // Row eaten - 1 is the wombat's start cell on level eaten; after the fifth apple it is (0,
        // 8), and one more round shows the board reading "Score: 5000".
        int[][] starts = {{1, 1}, {8, 1}, {6, 1}, {8, 4}, {0, 8}};
        for(int eaten = 1; eaten <= 5; eaten++)
        {
            Apple apple = wombat.getWorld().getObjects(Apple.class).get(0);
            wombat.setLocation(apple.getX(), apple.getY());
            rounds(1);
            Level_ next = (Level_)wombat.getWorld();
            assertEquals(eaten, next.level);
            assertSame(wombat, next.wombat);
            assertAt(starts[eaten - 1][0], starts[eaten - 1][1], wombat);
            assertEquals(1000 * eaten, wombat.returnScore());
        }
        rounds(1);
        ScoreBoard board = wombat.getWorld().getObjects(ScoreBoard.class).get(0);
        assertAt(8, 4, board);
        assertEquals("Score: 5000", board.getImage().toString());
    }

    @Test
    public void snakeStepsEastEveryFifteenRoundsAndTurnsBackAtRock()
    {
        Snake first = level.getObjects(Snake.class).get(0);
        Snake besideRock = level.getObjects(Snake.class).get(1);
        // Fourteen rounds leave the first snake in place and the fifteenth moves it, while the
        // snake at (14, 4) only turns on that round and steps to (13, 4) fifteen rounds later.
        rounds(14);
        assertAt(0, 1, first);
        rounds(1);
        assertAt(1, 1, first);
        assertAt(14, 4, besideRock);
        rounds(15);
        assertAt(2, 1, first);
        assertAt(13, 4, besideRock);
        assertEquals("snake-left.png", besideRock.getImage().toString());
    }

    @Test
    public void snake2StepsSouthEveryFifteenRoundsAndTurnsBackAtRock()
    {
        Snake2 snake2 = level.getObjects(Snake2.class).get(0);
        // Starting at (14, 0), one step reaches (14, 1); ninety rounds are six more steps to (14,
        // 7), the next fifteen only turn it to 270, and the next reach (14, 6).
        rounds(15);
        assertAt(14, 1, snake2);
        assertEquals(90, snake2.getRotation());
        rounds(90);
        assertAt(14, 7, snake2);
        rounds(15);
        assertAt(14, 7, snake2);
        assertEquals(270, snake2.getRotation());
        rounds(15);
        assertAt(14, 6, snake2);
    }

    @Test
    public void snakeReachingWombatShowsScoreBoardAndStopsGame()
    {
        hold("right", 1);
        // The key is released so the wombat stays on (1, 8) while the snake is moved onto it.
        Greenfoot.holdKey(null);
        level.getObjects(Snake.class).get(0).setLocation(1, 8);
        rounds(1);
        assertNull(wombat.getWorld());
        List<ScoreBoard> boards = level.getObjects(ScoreBoard.class);
        assertEquals(1, boards.size());
        assertAt(8, 4, boards.get(0));
        assertEquals("Score: 100", boards.get(0).getImage().toString());
        assertFalse(Greenfoot.isRunning());
    }

    @Test
    public void snake2ReachingWombatEndsGameToo()
    {
        level.getObjects(Snake2.class).get(0).setLocation(0, 8);
        rounds(1);
        assertNull(wombat.getWorld());
        assertEquals("Score: 0", level.getObjects(ScoreBoard.class).get(0).getImage().toString());
        assertFalse(Greenfoot.isRunning());
    }

    @Test
    public void setDirectionOutsideZeroToThreeChangesNothing()
    {
        hold("right", 2);
        // After this call the image still faces left and move goes from (2, 8) to (1, 8), so the
        // later 7 is expected to be ignored.
        wombat.setDirection(1);
        wombat.setDirection(7);
        assertEquals("wombat-left.png", wombat.getImage().toString());
        wombat.move();
        assertAt(1, 8, wombat);
    }

    @Test
    public void wombatTurnsAQuarterAndMovesBack()
    {
        // Rotation runs 0, 270, 90 and back to 0, so moveBack goes from (2, 8) to (1, 8).
        hold("right", 2);
        wombat.turnLeft();
        assertEquals(270, wombat.getRotation());
        wombat.turnRight();
        wombat.turnRight();
        assertEquals(90, wombat.getRotation());
        wombat.turnLeft();
        wombat.moveBack();
        assertAt(1, 8, wombat);
    }

    @Test
    public void wombatIsBlockedOnlyByRockStraightAhead()
    {
        wombat.setLocation(5, 3);
        wombat.setDirection(2);
        assertFalse(wombat.canMove());
        wombat.setDirection(0);
        assertTrue(wombat.canMove());
        wombat.setLocation(16, 3);
        assertFalse(wombat.canMove());
    }

    @Test
    public void snakesTurnBackOnlyAlongTheirOwnAxis()
    {
        // The first snake turns its image but stays at (0, 1); Snake2 set to direction 0 still
        // moves from (14, 1) to (15, 1) after turnLeft.
        Snake snake = level.getObjects(Snake.class).get(0);
        snake.turnLeft();
        assertEquals("snake-left.png", snake.getImage().toString());
        snake.move();
        assertAt(0, 1, snake);
        snake.setDirection(2);
        snake.turnLeft();
        snake.moveBack();
        assertAt(0, 2, snake);
        Snake2 snake2 = level.getObjects(Snake2.class).get(0);
        snake2.setLocation(14, 1);
        snake2.setDirection(0);
        snake2.turnLeft();
        snake2.move();
        assertAt(15, 1, snake2);
    }
}
