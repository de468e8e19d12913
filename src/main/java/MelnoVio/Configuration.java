package MelnoVio;

import javax.microedition.rms.RecordStore;

/** Stored settings: one RecordStore a key, its value in record 1, so it lasts between launches. */
public class Configuration {

	public static void Set(final String key, final String value) {
		try {
			final RecordStore rs = RecordStore.openRecordStore(key, true);
			final byte[] data = value.getBytes();
			if (rs.getNumRecords() == 0)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (final Exception e) {
			System.out.println("Configuration.Set " + e);
		}
	}

	/** Returns "" for a key never set. */
	public static String Get(final String key) {
		try {
			final RecordStore rs = RecordStore.openRecordStore(key, false);
			final String value = new String(rs.getRecord(1));
			rs.closeRecordStore();
			return value;
		} catch (final Exception e) {
			return "";
		}
	}
}
