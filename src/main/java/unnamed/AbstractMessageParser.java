/*
 * Declares a generic message parser that calls ExtensionCatalog.empty() once when the class
 * initializes.
 */
package unnamed;

public class AbstractMessageParser<MessageType extends ProtoMessage> implements MessageParser<MessageType> {

    static {
        ExtensionCatalog.empty();
    }
}
