package unnamed;

/** Reads messages of one type. */
public interface MessageParser<MessageType extends ProtoMessage> {
}
