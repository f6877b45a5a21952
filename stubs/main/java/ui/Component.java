package ui;

/**
 * Stands in for a library type that R8 merged into ByteBufferTranscoder's constructor; no caller
 * uses any of its members.
 */
public class Component {
}
