/*
 * Parses a JSON array string into a list of objects of a given class using Gson.
 */
package com.prisanex.hola.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

	/**
	 * 将json数组字符串转为对象列表
	 *
	 * @param jsonString
	 * @return
	 */
	public static <T> List<T> getObjectList(String jsonString, Class<T> cls) {
		List<T> list = new ArrayList<T>();
		try {
			Gson gson = new Gson();
			JsonParser parser = new JsonParser();
			// Any failure, such as input that is not a JSON array, is printed and returns the
			// items converted so far, often an empty list; null is never returned.
			JsonArray array = parser.parse(jsonString).getAsJsonArray();
			for (JsonElement jsonElement : array) {
				list.add(gson.fromJson(jsonElement, cls));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

}
