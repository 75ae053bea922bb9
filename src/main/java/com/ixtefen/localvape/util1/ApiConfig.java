package com.ixtefen.localvape.util1;

/**
 * The web API's address. Requests append "task=..." and their parameters to it, or post them as
 * form fields to it. It is a setting: the start and the tests point it at a server on this
 * machine.
 */
public class ApiConfig {

	public static String baseUrl = "http://app.example/api/index.php?";
}
