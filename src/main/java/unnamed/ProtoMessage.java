package unnamed;

/** A message that a MessageParser reads. */
public interface ProtoMessage {
}
