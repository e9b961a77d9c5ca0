/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
	/** The component as JSON. */
	String json();

	/** Its text and the text of its extras, as a client shows it. */
	String text();

	class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			final JsonElement element = new JsonParser().parse(json);
			return new IChatBaseComponent() {
				public String json() {
					return element.toString();
				}

				public String text() {
					return plain(element);
				}
			};
		}

		private static String plain(JsonElement element) {
			if (element.isJsonPrimitive()) {
				return element.getAsString();
			}
			StringBuilder text = new StringBuilder();
			if (element.isJsonArray()) {
				for (JsonElement part : element.getAsJsonArray()) {
					text.append(plain(part));
				}
			} else if (element.isJsonObject()) {
				if (element.getAsJsonObject().has("text")) {
					text.append(element.getAsJsonObject().get("text").getAsString());
				}
				if (element.getAsJsonObject().has("extra")) {
					text.append(plain(element.getAsJsonObject().get("extra")));
				}
			}
			return text.toString();
		}
	}
}
