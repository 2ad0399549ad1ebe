// Stand-in for the game engine's settings (layaair): the key=value lines of assets/config.ini.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
	private static final config sInstance = new config();
	private final Properties mProperties = new Properties();
	public boolean m_bCheckNetwork = false;

	public static config GetInstance() {
		return sInstance;
	}

	public void init(InputStream in) {
		try {
			mProperties.load(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		m_bCheckNetwork = "1".equals(getProperty("CheckNetwork", "0"));
	}

	public String getProperty(String key, String defaultValue) {
		return mProperties.getProperty(key, defaultValue);
	}
}
