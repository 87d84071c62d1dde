package wa.stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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
	public static final String PICTURES = "/pagestore/";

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

	/** The data file that ships beside the server. */
	public static ObjectNode bundledData() throws IOException {
		return (ObjectNode) MAPPER.readTree(WorkflowServer.class.getResourceAsStream("workflow-data.json"));
	}

	public static WorkflowServer withBundledData() throws IOException {
		return new WorkflowServer(bundledData());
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

	/** Changes a top-level setting of the data, such as "appversion", "picreplace" or "picturedelayms". */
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
		server.createContext(PICTURES, new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				picture(exchange);
			}
		});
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
					JsonNode request = MAPPER.readTree(exchange.getRequestBody().readAllBytes());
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
		exchange.getRequestBody().readAllBytes();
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

	/** A start-up picture; the setting picturedelayms holds it back, as a slow network would. */
	private void picture(HttpExchange exchange) throws IOException {
		long delay;
		synchronized (this) {
			delay = Long.parseLong(data.path("picturedelayms").asText("0"));
		}
		InputStream in = WorkflowServer.class.getResourceAsStream(exchange.getRequestURI().getPath().substring(PICTURES.length()));
		try {
			if (in == null) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			byte[] body = in.readAllBytes();
			Thread.sleep(delay);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		} catch (InterruptedException e) {
			exchange.sendResponseHeaders(503, -1);
		} finally {
			exchange.close();
		}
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
			boolean local = "WA00099".equals(componentId) || "getUnhandledTaskCount".equals(type);
			if (user == null && !local) {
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
		} else if ("getFunList".equals(type)) {
			result.putObject("funclist").set("funcitem", data.path("funclist"));
		} else if ("getTaskButtonList".equals(type)) {
			result.putObject("buttonlist").set("button", data.path("buttons").path(param(params, "status")));
		} else if ("getTaskList".equals(type)) {
			result.putObject("taskgrouplist").set("taskgroup", taskPage(user, params));
		} else if ("getTaskBill".equals(type)) {
			result.set("taskbill", bill(task(user, param(params, "taskid"))));
		} else if ("getTaskFlowChart".equals(type)) {
			task(user, param(params, "taskid"));
			result.set("flowchartcontent", chart(data.path("flowchart"), param(params, "taskid")));
		} else if ("doTaskAction".equals(type)) {
			doAction(task(user, param(params, "taskid")), param(params, "actioncode"));
		} else if ("getPagePictures".equals(type)) {
			result.set("pagepictures", pagePictures());
		} else if ("getUnhandledTaskCount".equals(type)) {
			result.put("count", String.valueOf(unhandledCount(param(params, "servicelogininfo"))));
		} else {
			throw new ActionFailure("不支持的操作：" + type);
		}
		return result;
	}

	private static String param(Map<String, String> params, String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	private static String text(JsonNode node, String field) {
		return node.path(field).asText();
	}

	/** The status code a list without one shows: the status's first button. */
	private String statusCode(String statuskey, String statuscode) {
		return statuscode.length() > 0 ? statuscode : text(data.path("buttons").path(statuskey).path(0), "code");
	}

	/**
	 * The user's tasks of one status and button code whose title or submitter holds the condition,
	 * newest first, from line startline (1 is the first) on, count of them, grouped by day.
	 */
	private ArrayNode taskPage(JsonNode user, Map<String, String> params) throws ActionFailure {
		String statuskey = param(params, "statuskey");
		if (!data.path("buttons").has(statuskey)) {
			throw new ActionFailure("未知的任务状态：" + statuskey);
		}
		String code = statusCode(statuskey, param(params, "statuscode"));
		String condition = param(params, "condition");
		List<JsonNode> matching = new ArrayList<JsonNode>();
		for (JsonNode task : data.path("tasks")) {
			if (text(task, "owner").equals(text(user, "usrcode")) && text(task, "status").equals(statuskey)
					&& text(task, "code").equals(code)
					&& (text(task, "title").contains(condition) || text(task, "submitter").contains(condition))) {
				matching.add(task);
			}
		}
		Collections.sort(matching, new Comparator<JsonNode>() {
			public int compare(JsonNode a, JsonNode b) {
				int byDate = text(b, "date").compareTo(text(a, "date"));
				return byDate != 0 ? byDate : text(a, "taskId").compareTo(text(b, "taskId"));
			}
		});
		int start = Math.max(1, Integer.parseInt(param(params, "startline"))) - 1;
		int end = Math.min(matching.size(), start + Integer.parseInt(param(params, "count")));
		ArrayNode groups = NODES.arrayNode();
		ObjectNode group = null;
		for (int i = start; i < end; i++) {
			JsonNode task = matching.get(i);
			if (group == null || !text(group, "groupname").equals(text(task, "date"))) {
				group = groups.addObject();
				group.put("groupname", text(task, "date"));
				group.putArray("task");
			}
			ObjectNode row = ((ArrayNode) group.get("task")).addObject();
			for (String field : new String[] { "taskId", "title", "submitter", "date" }) {
				row.put(field, text(task, field));
			}
		}
		return groups;
	}

	private ObjectNode task(JsonNode user, String taskId) throws ActionFailure {
		for (JsonNode task : data.path("tasks")) {
			if (text(task, "taskId").equals(taskId) && text(task, "owner").equals(text(user, "usrcode"))) {
				return (ObjectNode) task;
			}
		}
		throw new ActionFailure("任务不存在：" + taskId);
	}

	/** The start-up pictures' version and, for each type, its address and size. */
	private ObjectNode pagePictures() throws ActionFailure {
		ObjectNode pictures = NODES.objectNode();
		pictures.put("version", text(data.path("pagepictures"), "version"));
		ArrayNode routes = pictures.putArray("picroutelist");
		for (JsonNode picture : data.path("pagepictures").path("pictures")) {
			ObjectNode route = routes.addObject();
			route.put("pictype", text(picture, "pictype"));
			route.put("url", "http://127.0.0.1:" + getPort() + PICTURES + text(picture, "file"));
			try {
				route.put("picbyte", String.valueOf(WorkflowServer.class.getResourceAsStream(text(picture, "file")).readAllBytes().length));
			} catch (IOException e) {
				throw new ActionFailure("图片读取失败");
			}
		}
		return pictures;
	}

	/** A chart of the data with its picture file, Base64, and its child charts. */
	private static ObjectNode chart(JsonNode chart, String taskId) throws ActionFailure {
		ObjectNode content = NODES.objectNode();
		content.put("chartname", text(chart, "chartname"));
		content.put("filename", taskId + "_" + text(chart, "file"));
		try {
			content.put("picdata", Base64.getEncoder().encodeToString(WorkflowServer.class.getResourceAsStream(text(chart, "file")).readAllBytes()));
		} catch (IOException e) {
			throw new ActionFailure("流程图读取失败");
		}
		ArrayNode children = content.putArray("nextpiclist");
		for (JsonNode child : chart.path("nextpiclist")) {
			children.add(chart(child, taskId));
		}
		return content;
	}

	/** Only a task that waits for its owner can be approved or rejected. */
	private static boolean waiting(JsonNode task) {
		return "ishandled".equals(text(task, "status")) && "unhandled".equals(text(task, "code"));
	}

	private static ObjectNode bill(ObjectNode task) {
		ObjectNode bill = NODES.objectNode();
		bill.set("fields", task.path("fields"));
		bill.set("childtables", task.path("childtables"));
		ArrayNode actions = bill.putArray("actions");
		if (waiting(task)) {
			actions.addObject().put("code", "approve").put("name", "批准");
			actions.addObject().put("code", "reject").put("name", "驳回");
		}
		return bill;
	}

	private static void doAction(ObjectNode task, String actioncode) throws ActionFailure {
		if (!waiting(task) || !("approve".equals(actioncode) || "reject".equals(actioncode))) {
			throw new ActionFailure("不能对此任务执行该操作");
		}
		task.put("code", "handled");
		task.put("result", actioncode);
	}

	/** The tasks waiting for the user that the poll session names by its usrid. */
	private int unhandledCount(String servicelogininfo) throws ActionFailure {
		JsonNode infos;
		try {
			infos = MAPPER.readTree(servicelogininfo);
		} catch (IOException e) {
			throw new ActionFailure("会话信息错误");
		}
		int count = 0;
		for (JsonNode user : data.path("users")) {
			boolean named = false;
			for (JsonNode service : user.path("services")) {
				for (JsonNode info : infos) {
					named |= text(info, "usrid").equals(text(service, "usrid"));
				}
			}
			for (JsonNode task : data.path("tasks")) {
				if (named && text(task, "owner").equals(text(user, "usrcode")) && waiting(task)) {
					count++;
				}
			}
		}
		return count;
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
}
