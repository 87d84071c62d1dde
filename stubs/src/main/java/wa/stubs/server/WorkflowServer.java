package wa.stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the company workflow server: a small server of our own on the JDK's HTTP server that
 * answers the app's servlets with the protocol of stubs/README.md, from the data in
 * workflow-data.json. It checks passwords, keeps sessions and answers the actions from that data.
 */
public class WorkflowServer {

	public static final String PRELOGIN = "/servlet/wapreloginservlet";
	public static final String LOGIN = "/servlet/waloginservlet";
	public static final String WA = "/servlet/waservlet";
	public static final String LOCAL = "/servlet/walocalservlet";

	private static final ObjectMapper MAPPER = new ObjectMapper();
	private static final JsonNodeFactory NODES = JsonNodeFactory.instance;

	/** A logged-in user's session. */
	static class Session {
		final JsonNode user;
		final long expiresAt;

		Session(JsonNode user, long expiresAt) {
			this.user = user;
			this.expiresAt = expiresAt;
		}
	}

	/** Thrown by an action to answer flag 1 with its message. */
	static class ActionFailure extends Exception {
		ActionFailure(String message) {
			super(message);
		}
	}

	private final ObjectNode data;
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	private long sessionLifeMillis = 30 * 60 * 1000L;
	private HttpServer server;

	public WorkflowServer(ObjectNode data) {
		this.data = data;
	}

	/** The server with the data file that ships beside it. */
	public static WorkflowServer withBundledData() throws IOException {
		return new WorkflowServer((ObjectNode) MAPPER.readTree(WorkflowServer.class.getResourceAsStream("workflow-data.json")));
	}

	/** Usage: WorkflowServer [port [data file]]; -Dsession.seconds=N shortens the sessions' life. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
		WorkflowServer server = args.length > 1
				? new WorkflowServer((ObjectNode) MAPPER.readTree(new FileInputStream(args[1])))
				: withBundledData();
		server.setSessionLifeMillis(Long.getLong("session.seconds", 1800L) * 1000L);
		server.start(port);
		System.out.println("workflow server on http://127.0.0.1:" + server.getPort());
	}

	/** A session issued from now on lives this long. */
	public synchronized void setSessionLifeMillis(long millis) {
		this.sessionLifeMillis = millis;
	}

	/** Changes a top-level setting of the data, such as "appversion" or "picreplace". */
	public synchronized void setSetting(String name, String value) {
		data.put(name, value);
	}

	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PRELOGIN, new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				preLogin(exchange);
			}
		});
		server.createContext(LOGIN, handler(LOGIN));
		server.createContext(WA, handler(WA));
		server.createContext(LOCAL, handler(LOCAL));
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private HttpHandler handler(final String servlet) {
		return new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				try {
					JsonNode request = MAPPER.readTree(readAll(exchange.getRequestBody()));
					answer(exchange, servlet, request.get("wacomponents"));
				} catch (IOException e) {
					exchange.sendResponseHeaders(400, -1);
				} catch (RuntimeException e) {
					e.printStackTrace();
					exchange.sendResponseHeaders(500, -1);
				} finally {
					exchange.close();
				}
			}
		};
	}

	private void preLogin(HttpExchange exchange) throws IOException {
		readAll(exchange.getRequestBody());
		boolean gzip = acceptsGzip(exchange);
		synchronized (this) {
			exchange.getResponseHeaders().add("appversion", data.path("appversion").asText());
			exchange.getResponseHeaders().add("cachedata", data.path("cachedata").asText());
			exchange.getResponseHeaders().add("picreplace", data.path("picreplace").asText());
			exchange.getResponseHeaders().add("xmppip", encodeHeader(data.path("xmppip").asText(), gzip));
			exchange.getResponseHeaders().add("xmppport", encodeHeader(data.path("xmppport").asText(), gzip));
		}
		exchange.sendResponseHeaders(200, -1);
		exchange.close();
	}

	private static String encodeHeader(String value, boolean gzip) throws IOException {
		byte[] bytes = value.getBytes("utf-8");
		return Base64.getEncoder().encodeToString(gzip ? gzip(bytes) : bytes);
	}

	private synchronized void answer(HttpExchange exchange, String servlet, JsonNode request) throws IOException {
		ObjectNode root = NODES.objectNode();
		JsonNode user = null;
		if (WA.equals(servlet)) {
			String id = request.path("session").path("sessionid").asText();
			Session session = sessions.get(id);
			if (session == null || System.currentTimeMillis() >= session.expiresAt) {
				sessions.remove(id);
				exchange.getResponseHeaders().add("Sessiontimout", "Y");
				root.putObject("wacomponents").putArray("wacomponent");
				send(exchange, root);
				return;
			}
			user = session.user;
		} else if (LOGIN.equals(servlet)) {
			user = login(request, root);
		}
		ArrayNode answered = NODES.arrayNode();
		for (JsonNode component : request.path("wacomponent")) {
			ObjectNode out = answered.addObject();
			String componentId = component.path("componentid").asText();
			out.put("componentid", componentId);
			ArrayNode actions = out.putObject("actions").putArray("action");
			for (JsonNode action : component.path("actions").path("action")) {
				String type = action.path("actiontype").asText();
				Map<String, String> params = new LinkedHashMap<String, String>();
				for (JsonNode param : action.path("paramlist").path("param")) {
					params.put(param.path("paramid").asText(), param.path("paramvalue").asText());
				}
				ObjectNode outAction = actions.addObject();
				outAction.put("actiontype", type);
				outAction.set("resresulttags", act(componentId, type, params, request, user));
			}
		}
		if (!root.has("wacomponents")) {
			root.putObject("wacomponents");
		}
		((ObjectNode) root.get("wacomponents")).set("wacomponent", answered);
		send(exchange, root);
	}

	/** Checks the login action's password; a right one opens a session, named in the answer. */
	private JsonNode login(JsonNode request, ObjectNode root) {
		for (JsonNode component : request.path("wacomponent")) {
			for (JsonNode action : component.path("actions").path("action")) {
				if ("login".equals(action.path("actiontype").asText())) {
					Map<String, String> params = new HashMap<String, String>();
					for (JsonNode param : action.path("paramlist").path("param")) {
						params.put(param.path("paramid").asText(), param.path("paramvalue").asText());
					}
					JsonNode user = findUser(params.get("usrcode"));
					if (user == null || !user.path("password").asText().equals(params.get("password"))) {
						return null;
					}
					String id = UUID.randomUUID().toString();
					sessions.put(id, new Session(user, System.currentTimeMillis() + sessionLifeMillis));
					root.putObject("wacomponents").putObject("session").put("sessionid", id);
					return user;
				}
			}
		}
		return null;
	}

	private JsonNode findUser(String usrcode) {
		for (JsonNode user : data.path("users")) {
			if (user.path("usrcode").asText().equals(usrcode)) {
				return user;
			}
		}
		return null;
	}

	/** The resresulttags of one action. */
	private ObjectNode act(String componentId, String type, Map<String, String> params, JsonNode request, JsonNode user) {
		ObjectNode tags = NODES.objectNode();
		try {
			if (user == null && !"WA00099".equals(componentId)) {
				throw new ActionFailure("用户名或密码错误");
			}
			ArrayNode codes = NODES.arrayNode();
			for (JsonNode service : user == null ? NODES.arrayNode().add(NODES.objectNode()) : user.path("services")) {
				ObjectNode code = codes.addObject();
				code.put("servicecode", service.path("servicecode").asText());
				code.put("productid", service.path("productid").asText());
				code.putObject("resdata").set("list", NODES.arrayNode().add(result(type, params, user, service)));
			}
			tags.put("flag", 0);
			tags.put("desc", "");
			tags.putObject("servicecodesres").set("servicecoderes", codes);
		} catch (ActionFailure e) {
			tags.put("flag", 1);
			tags.put("desc", e.getMessage());
		}
		return tags;
	}

	/** The data one service answers for an action. */
	private JsonNode result(String type, Map<String, String> params, JsonNode user, JsonNode service) throws ActionFailure {
		ObjectNode result = NODES.objectNode();
		if ("login".equals(type)) {
			ObjectNode login = result.putObject("login");
			login.put("usrid", service.path("usrid").asText());
			login.put("groupid", service.path("groupid").asText());
		} else if ("getTaskStatusList".equals(type)) {
			result.putObject("statuslist").set("status", data.path("statuslist"));
		} else {
			throw new ActionFailure("不支持的操作：" + type);
		}
		return result;
	}

	private static void send(HttpExchange exchange, JsonNode answer) throws IOException {
		byte[] body = MAPPER.writeValueAsBytes(answer);
		if (acceptsGzip(exchange)) {
			body = gzip(body);
			exchange.getResponseHeaders().add("Content-Encoding", "gzip");
		}
		exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static boolean acceptsGzip(HttpExchange exchange) {
		String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
		return accept != null && accept.contains("gzip");
	}

	private static byte[] gzip(byte[] bytes) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gz = new GZIPOutputStream(out);
		gz.write(bytes);
		gz.close();
		return out.toByteArray();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
