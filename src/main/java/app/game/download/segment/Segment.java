package app.game.download.segment;

/**
 * One part of a task's source links. TaskInfo only holds these and reads nothing from them.
 */
public class Segment {
}
