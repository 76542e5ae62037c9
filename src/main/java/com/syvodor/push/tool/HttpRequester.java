package com.syvodor.push.tool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

final class HttpRequester {

	/** The answer's body, or "" when the server can't be reached or fails. */
	String request(String url) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
			String line = reader.readLine();
			return line == null ? "" : line;
		} catch (IOException e) {
			return "";
		}
	}
}
