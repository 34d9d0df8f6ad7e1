package name.tellebex.util;

/**
 * Base class of a program that keeps its data under the folder it is started from.
 */
public class Project {

    /**
     * The project's root: the folder the program is started from.
     */
    public static String PROJPATH = System.getProperty("user.dir");
}
