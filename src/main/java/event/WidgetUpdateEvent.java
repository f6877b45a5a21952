package event;

/**
 * Asks the control screen to send the widget its connection and mute state.
 */
public class WidgetUpdateEvent {
}
