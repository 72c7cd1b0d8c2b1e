package greenfoot;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Greenfoot engine and its host program, not the engine itself. It holds the
 * shown world, the key held and whether the game runs; its start builds the world class named on
 * the command line, runs act rounds for each line typed and prints the world as text.
 */
public class Greenfoot
{
    private static final List<String> KEYS = Arrays.asList("up", "down", "left", "right");
    private static World world;
    private static String keyHeld;
    private static boolean running;

    public static boolean isKeyDown(String keyName)
    {
        return keyName.equals(keyHeld);
    }

    public static void setWorld(World newWorld)
    {
        world = newWorld;
    }

    public static void start()
    {
        running = true;
    }

    public static void stop()
    {
        running = false;
    }

    public static boolean isRunning()
    {
        return running;
    }

    /**
     * Holds the named key down from now on; null holds none.
     */
    public static void holdKey(String keyName)
    {
        keyHeld = keyName;
    }

    /**
     * One act round: the shown world acts, then each of its actors that is still in that world.
     */
    public static void actOnce()
    {
        World current = world;
        current.act();
        for(Actor actor : new ArrayList<>(current.actors))
        {
            if(actor.world == current)
                actor.act();
        }
    }

    /**
     * Starts the world class args[0]; each line of standard input names the key held (up, down,
     * left, right, else none) for ten act rounds, after which the world is printed again.
     */
    public static void main(String[] args) throws Exception
    {
        setWorld((World)Class.forName(args[0]).getConstructor().newInstance());
        start();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while(running && (line = in.readLine()) != null)
        {
            String key = line.trim();
            holdKey(KEYS.contains(key) ? key : null);
            for(int round = 0; round < 10 && running; round++)
                actOnce();
            print();
        }
    }

    /**
     * A row of characters per world row: the first letter of the class of the last-added actor in
     * each cell, '.' for none; then each text shown, then "stopped" once the game has stopped.
     */
    private static void print()
    {
        char[][] rows = new char[world.getHeight()][world.getWidth()];
        for(char[] row : rows)
            Arrays.fill(row, '.');
        Set<String> texts = new LinkedHashSet<>();
        for(Actor actor : world.actors)
        {
            rows[actor.getY()][actor.getX()] = actor.getClass().getSimpleName().charAt(0);
            if(actor.getImage() != null && actor.getImage().text != null)
                texts.add(actor.getImage().text);
        }
        for(char[] row : rows)
            System.out.println(new String(row));
        for(String text : texts)
            System.out.println(text);
        if(!running)
            System.out.println("stopped");
        System.out.println();
    }
}
