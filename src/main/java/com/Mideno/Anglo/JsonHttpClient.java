/*
 * Sends form parameters to a URL by POST or GET and returns the response body parsed as a JSON
 * object. The response is read line by line into one string, and any failure along the way leaves
 * that string empty. Parsing then fails, and the caller gets an object whose only key is "nourl".
 * As a result, callers such as LoginTask and RegisterTask never receive null and only need to test
 * for the keys they expect.
 */
package com.Mideno.Anglo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {
	
	/**
	 * These fields are static, so every JsonHttpClient instance and every call share one stream,
	 * one response text and one result object.
	 */
	static InputStream inputStream = null;
	static JSONObject json = null;
	static String responseText = "";
	
	public JsonHttpClient() {
		
	}
	
	public JSONObject request(String url, String method, List<NameValuePair> params) {
		// Drop the previous response so a failed request does not return it again
		inputStream = null;
		responseText = "";
		
		try {
			// Only the exact strings "POST" and "GET" send anything; any other method leaves
			// inputStream null, which ends in the "nourl" fallback.
			if(method.equals("POST")) {
				DefaultHttpClient httpClient =new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(url);
				// For POST, the parameters go in the request body as UTF-8 url-encoded form
				// fields.
				httpPost.setEntity( new UrlEncodedFormEntity(params, "utf-8"));
				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity httpEntity = httpResponse.getEntity();
				inputStream = httpEntity.getContent();
			} else if(method.equals("GET")) {
				DefaultHttpClient httpClient =new DefaultHttpClient();
				String paramsString = URLEncodedUtils.format(params, "utf-8");
				// For GET, the parameters are appended to the URL, so email=a and password=b
				// become "url?email=a&password=b".
				url += "?" + paramsString;
				HttpGet httpGet = new HttpGet(url);
				HttpResponse httpResponse =httpClient.execute(httpGet);
				HttpEntity httpEntity = httpResponse.getEntity();
				inputStream = httpEntity.getContent();
			}
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		} catch (ClientProtocolException cpe) {
			cpe.printStackTrace();
		} catch (IOException io) {
			io.printStackTrace();
		}
		
		// With a null stream, building the reader throws, the empty catch swallows it, and
		// responseText stays "".
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			// Lines are joined without separators, which is harmless for JSON but drops the line
			// breaks.
			while((line = reader.readLine()) != null) {
				sb.append(line);
			}
			responseText = sb.toString();
		} catch (Exception e) {
		} finally {
			// Closed on failure too, which also releases the connection
			try {inputStream.close();} catch (Exception e) {}
		}
		
		// Parsing an empty or non-JSON body throws, and the result becomes {"nourl":"none"}.
		try {json = new JSONObject(responseText);}
		catch (JSONException e1) {
			json = new JSONObject();
			try {
				json.put("nourl", "none");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}
}
