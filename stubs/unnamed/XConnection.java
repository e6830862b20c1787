package unnamed;

/**
 * Stand-in for the outside class unnamed.XConnection, which GameScreen.upload() uses for score
 * addresses that start with "sms". The game's address is http, so only this constructor runs.
 */
public class XConnection {
	public XConnection() {
	}
}
