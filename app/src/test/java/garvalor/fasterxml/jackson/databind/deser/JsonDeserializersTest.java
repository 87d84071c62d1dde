/*
 * Tests that JSON reading in this project goes through its own deserializer classes. readTree
 * builds nodes of several JSON types, ObjectNode and ArrayNode targets refuse input that starts
 * with the other kind of token, and a field using CustomArrayDeserializer becomes a list of lists.
 */
package garvalor.fasterxml.jackson.databind.deser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import garvalor.fasterxml.jackson.databind.JsonMappingException;
import garvalor.fasterxml.jackson.databind.JsonNode;
import garvalor.fasterxml.jackson.databind.ObjectMapper;
import garvalor.fasterxml.jackson.databind.annotation.JsonDeserialize;
import garvalor.fasterxml.jackson.databind.deser.extend.CustomArrayDeserializer;
import garvalor.fasterxml.jackson.databind.deser.std.JsonNodeDeserializer;
import garvalor.fasterxml.jackson.databind.node.ArrayNode;
import garvalor.fasterxml.jackson.databind.node.ObjectNode;

public class JsonDeserializersTest {

	private final ObjectMapper mapper = new ObjectMapper();

	@Test
	public void readTreeGoesThroughTheProjectsNodeDeserializer() throws Exception {
		// A code source path ending in /classes/ means JsonNodeDeserializer was loaded from a
		// compiled classes directory, not from a jar.
		assertTrue("the app's class must win over the relocated one",
				JsonNodeDeserializer.class.getProtectionDomain().getCodeSource().getLocation().getPath()
						.endsWith("/classes/"));
		JsonNode tree = mapper.readTree("{\"a\":{\"b\":[1,\"x\",true,null]},\"c\":2.5}");
		assertEquals(1, tree.get("a").get("b").get(0).intValue());
		assertEquals("x", tree.get("a").get("b").get(1).textValue());
		assertTrue(tree.get("a").get("b").get(3).isNull());
		assertEquals(2.5, tree.get("c").doubleValue(), 0);
		assertEquals(3, mapper.readTree("[1,2,3]").size());
		assertEquals("s", mapper.readTree("\"s\"").textValue());
		// An empty object read as ObjectNode has no fields; [{},[]] read as ArrayNode has two
		// elements, one per nested container.
		assertEquals(0, mapper.readValue("{}", ObjectNode.class).size());
		assertEquals(2, mapper.readValue("[{},[]]", ArrayNode.class).size());
	}

	@Test
	public void strictNodeDeserializersRefuseTheWrongFirstToken() throws Exception {
		// Each pair is JSON text and a node class that its first token does not match; every read
		// must throw JsonMappingException, or fail is reached.
		for (Object[] c : new Object[][] { { "[1]", ObjectNode.class }, { "{\"a\":1}", ArrayNode.class },
				{ "7", ObjectNode.class }, { "\"s\"", ArrayNode.class } }) {
			try {
				mapper.readValue((String) c[0], (Class<?>) c[1]);
				fail(c[0] + " read as " + c[1]);
			} catch (JsonMappingException expected) {
			}
		}
	}

	public static class Items {
		@JsonDeserialize(using = CustomArrayDeserializer.class)
		public List<Object> items;
		public Integer after;
	}

	@Test
	public void customArrayDeserializerGivesAnEntryPerElementOrOneForASingleValue() throws Exception {
		Items read = mapper.readValue("{\"items\":[\"a\",null,\"b\"],\"after\":1}", Items.class);
		// Each string element becomes a one-element list and a null element stays null; after
		// still reads as 1, so the array was read to its end.
		assertEquals(Arrays.asList(Arrays.asList("a"), null, Arrays.asList("b")), read.items);
		assertEquals(Integer.valueOf(1), read.after);
		assertEquals(Arrays.asList("one"), mapper.readValue("{\"items\":\"one\"}", Items.class).items);
		// A lone value gives a one-entry list, and the number 12 comes back as the string "12".
		assertEquals(Arrays.asList("12"), mapper.readValue("{\"items\":12,\"after\":2}", Items.class).items);
	}
}
