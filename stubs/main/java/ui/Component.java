package ui;

/**
 * Stands in for a library type that ByteBufferTranscoder's constructor takes; no caller
 * uses any of its members.
 */
public class Component {
}
