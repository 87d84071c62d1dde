/*
 * Turns the parser's current position into a JSON tree node, choosing between a general
 * deserializer and two strict ones for objects and arrays. getDeserializer maps a requested node
 * class to one of three shared singletons. Each singleton's deserialize checks the current token
 * and hands off to the object, array or any-value builders inherited from BaseNodeDeserializer,
 * passing the context's node factory.
 */
package garvalor.fasterxml.jackson.databind.deser.std;

import java.io.IOException;

import garvalor.fasterxml.jackson.core.JsonParser;
import garvalor.fasterxml.jackson.core.JsonProcessingException;
import garvalor.fasterxml.jackson.core.JsonToken;
import garvalor.fasterxml.jackson.databind.DeserializationContext;
import garvalor.fasterxml.jackson.databind.JsonDeserializer;
import garvalor.fasterxml.jackson.databind.JsonNode;
import garvalor.fasterxml.jackson.databind.node.ArrayNode;
import garvalor.fasterxml.jackson.databind.node.ObjectNode;

public class JsonNodeDeserializer extends BaseNodeDeserializer<JsonNode>
{
    private final static JsonNodeDeserializer instance = new JsonNodeDeserializer();

    protected JsonNodeDeserializer() { super(JsonNode.class); }

    /**
     * Classes are matched exactly, so JsonNode itself or any subclass of ObjectNode or ArrayNode
     * gets the general instance; for example ArrayNode.class yields the array singleton.
     */
    public static JsonDeserializer<? extends JsonNode> getDeserializer(Class<?> nodeClass)
    {
    	return (nodeClass==ObjectNode.class) ? ObjectDeserializer.getInstance()
                : ((nodeClass == ArrayNode.class) ? ArrayDeserializer.getInstance() : instance);
    }
    
    @Override
    public JsonNode deserialize(JsonParser p, DeserializationContext ctxt)
        throws IOException, JsonProcessingException
    {
    	JsonNode node;
    	// The parser must already be on a token. Objects and arrays go to their builders, and
    	// every other token, scalars included, goes to deserializeAny.
    	switch (p.getCurrentToken()) {
    	case START_OBJECT:
    		node = deserializeObject(p, ctxt, ctxt.getNodeFactory());
    		break;
    	case START_ARRAY:
    		node = deserializeArray(p, ctxt, ctxt.getNodeFactory());
    		break;
    	default:
    		node = deserializeAny(p, ctxt, ctxt.getNodeFactory());
    	}
        return node;
    }
    
    /**
     * Only an array start is accepted here; scalars and objects raise a mapping exception rather
     * than being wrapped.
     */
    final static class ArrayDeserializer extends BaseNodeDeserializer<ArrayNode>
    {
        protected final static ArrayDeserializer _instance = new ArrayDeserializer();

        protected ArrayDeserializer() { super(ArrayNode.class); }

        public static ArrayDeserializer getInstance() { return _instance; }

        @Override
        public ArrayNode deserialize(JsonParser p, DeserializationContext ctxt)
            throws IOException, JsonProcessingException
        {
        	if (!p.isExpectedStartArrayToken()) {
        		// strict checking: only arrays are accepted
        		throw ctxt.mappingException(ArrayNode.class);
        	}
            return deserializeArray(p, ctxt, ctxt.getNodeFactory());
        }
    }

    final static class ObjectDeserializer extends BaseNodeDeserializer<ObjectNode>
    {
        protected final static ObjectDeserializer _instance = new ObjectDeserializer();

        protected ObjectDeserializer() { super(ObjectNode.class); }

        public static ObjectDeserializer getInstance() { return _instance; }

        @Override
        public ObjectNode deserialize(JsonParser p, DeserializationContext ctxt)
            throws IOException, JsonProcessingException
        {
        	ObjectNode node;
            // At START_OBJECT the parser is first moved to the first field name or END_OBJECT; at
            // FIELD_NAME the object is already open, so building starts in place. Any other token
            // raises a mapping exception.
            if (p.getCurrentToken() == JsonToken.START_OBJECT) {
            	p.nextToken();
            	node = deserializeObject(p, ctxt, ctxt.getNodeFactory());
            } else if (p.getCurrentToken() == JsonToken.FIELD_NAME) {
            	node = deserializeObject(p, ctxt, ctxt.getNodeFactory());
            } else {
            	throw ctxt.mappingException(ObjectNode.class);
            }
            return node;
        }
    }
}
