package garvalor.fasterxml.jackson.databind.deser.extend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import garvalor.fasterxml.jackson.core.JsonParser;
import garvalor.fasterxml.jackson.core.JsonProcessingException;
import garvalor.fasterxml.jackson.core.JsonToken;
import garvalor.fasterxml.jackson.databind.DeserializationContext;
import garvalor.fasterxml.jackson.databind.DeserializationFeature;
import garvalor.fasterxml.jackson.databind.JsonDeserializer;
import garvalor.fasterxml.jackson.databind.deser.std.StringDeserializer;
import garvalor.fasterxml.jackson.databind.jsontype.TypeDeserializer;

/**
 * Builds a List from the current token: an array gives one entry per element, each read as a List
 * by this deserializer, and any other value one entry, read as text by the value deserializer. The
 * value deserializer fields are used only by the helpers below.
 */
public class CustomArrayDeserializer extends JsonDeserializer<List> {

    protected JsonDeserializer<List> _valueDeserializer = (JsonDeserializer) StringDeserializer.instance;
    
    protected TypeDeserializer _valueTypeDeserializer;

    @Override
    public List deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException
    {
        // A new list is made on every call, so callers never get null.
        List result = new ArrayList();
        // a single string value is collected here; an array and any other value go to the helpers
        if(jsonParser.getCurrentToken() == JsonToken.VALUE_STRING){
        	result.add(jsonParser.getText());
        	return result;
        }
        if (jsonParser.isExpectedStartArrayToken()) {
            return deserializeUsingCustom(jsonParser, deserializationContext, result, this);
        }
        return handleNonArray(jsonParser, deserializationContext, result);
    }
    
    /**
     * Wraps the current single token as a one-element list. A JSON null becomes a null entry
     * without calling the value deserializer.
     */
    private List handleNonArray(JsonParser jp, DeserializationContext ctxt, List result)
            throws IOException, JsonProcessingException
        {
            ctxt.isEnabled(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
            JsonDeserializer<List> valueDes = _valueDeserializer;
            TypeDeserializer typeDeser = _valueTypeDeserializer;
            JsonToken t = jp.getCurrentToken();
            Object value;
            if (t == JsonToken.VALUE_NULL) {
                value = null;
            } else if (typeDeser == null) {
                value = valueDes.deserialize(jp, ctxt);
            } else {
                value = valueDes.deserializeWithType(jp, ctxt, typeDeser);
            }
            result.add(value);
            return result;
        }

    /**
     * Reads tokens up to END_ARRAY and adds one entry per element. JSON nulls become null entries.
     */
    private List deserializeUsingCustom(JsonParser jp, DeserializationContext ctxt,List result,
    		JsonDeserializer<List> deser) throws IOException, JsonProcessingException
    {
        while (true) {
        	// Reset on every pass so a null element does not reuse the previous element's list.
        	List list = null;
            JsonToken t = jp.nextToken();
            if (t == JsonToken.END_ARRAY) {
                break;
            }
            if (t != JsonToken.VALUE_NULL) {
            	list = deser.deserialize(jp, ctxt);
            }
            result.add(list);
        }
        return result;
    }
}
