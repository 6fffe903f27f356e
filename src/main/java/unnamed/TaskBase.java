package unnamed;

/**
 * Common base of the tasks that run on the main looper.
 */
public abstract class TaskBase
{
}
