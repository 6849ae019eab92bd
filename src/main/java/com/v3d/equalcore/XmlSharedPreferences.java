/*
 * A SharedPreferences implementation backed by an XML file in the app's files directory. The
 * constructor parses the file once with SAX, and XmlPrefsHandler fills the shared values map as
 * each element is read. Getters look up that map and fall back to the default when a key is
 * missing or holds another type. Writes go through BackupXmlEditor, which receives the same map
 * and file name. Registering a change listener does nothing.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.v3d.android.library.logger.EQLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlSharedPreferences implements SharedPreferences {

	public String fileName;
	public Context context;
	public Map values;

	public XmlSharedPreferences(Context context, String fileName, String extension) {
		super();
		this.context = context;
		this.values = new HashMap();
		// The extension is part of the stored name; for example, "prefs" and "xml" give
		// "prefs.xml". That name is used both to build the path and to call openFileInput.
		this.fileName = fileName + "." + extension;
		File fs = new File(this.context.getFilesDir() + "/" + this.fileName);
		try {
			if(fs.exists()) {
				FileInputStream fIn = this.context.openFileInput(this.fileName);
				SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
				XmlPrefsHandler handler = new XmlPrefsHandler();
				parser.parse(fIn, handler);
			}
		} catch (SAXException e) {
			// Any parse failure, including a bad number the handler rethrows, drops every value
			// read so far. The map ends up empty rather than partly filled, and SAX errors are not
			// logged.
			this.values.clear();
		} catch (IOException e) {
			EQLog.d("V3D-EQ-MAIN", e, "");
			this.values.clear();
		} catch (ParserConfigurationException e) {
			EQLog.d("V3D-EQ-MAIN", e, "");
			this.values.clear();
		}
	}
	
	@Override
	public boolean contains(String key) {
		if (this.values == null){
			return false;
		} else{
			return this.values.containsKey(key);
		}
	}

	@Override
	public Editor edit() {
		// The editor receives this object's own map reference and file name.
		return new BackupXmlEditor(this.context, this.values, this.fileName);
	}

	@Override
	public Map getAll() {
		// Returns the live backing map, not a copy, so changes a caller makes to it change what
		// the getters return.
		return this.values;
	}

	@Override
	public boolean getBoolean(String key, boolean defValue) {
		if(this.values.containsKey(key)) {
			Object v = this.values.get(key);
			if(v instanceof Boolean) {
				// Lookups are strict about type: a key stored from an int element returns defValue
				// here.
				return (Boolean) v;
			}
		}
		return defValue;
	}

	@Override
	public float getFloat(String key, float defValue) {
		if(this.values.containsKey(key)) {
			Object v = this.values.get(key);
			if(v instanceof Float) {
				return (Float) v;
			}
		}
		return defValue;
	}

	@Override
	public int getInt(String key, int defValue) {
		if(this.values.containsKey(key)) {
			Object v = this.values.get(key);
			if(v instanceof Integer) {
				return (Integer) v;
			} else if(v instanceof Boolean) {
				// Only getInt converts another type: a stored Boolean true gives 1 and false gives
				// 0.
				return ((Boolean) v) ? 1 : 0;
			}
		}
		return defValue;
	}

	@Override
	public long getLong(String key, long defValue) {
		if(this.values.containsKey(key)) {
			Object v = this.values.get(key);
			if(v instanceof Long) {
				return (Long) v;
			}
		}
		return defValue;
	}

	@Override
	public String getString(String key, String defValue){
		if(this.values.containsKey(key)) {
			Object v =  this.values.get(key);
			if(v instanceof String){
				// Only string elements produce String values; a key parsed as long, for example,
				// returns defValue here.
				return (String) v;
			}
		}
		return defValue;
	}
	
	public boolean fileExists(){
		File fs = new File(this.context.getFilesDir() + "/" + this.fileName);
		return fs.exists();
	}

	@Override
	public Set getStringSet(String key, Set defValues) {
		return null;
	}

	@Override
	public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
	}

	@Override
	public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
	}

	/**
	 * For each element, SAX calls startElement, then characters, then endElement. Typed values are
	 * stored from their value attribute at the start tag, and string values from the collected
	 * text at the end tag.
	 */
	public class XmlPrefsHandler extends DefaultHandler {
		public XmlPrefsHandler() {
			super();
		}

		public StringBuilder textBuffer = new StringBuilder();
		public String currentName;

		/* (non-Javadoc)
		 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
		 */
		@Override
		public void characters(char[] ch, int start, int length) {
			// SAX may deliver an element's text in several chunks, so each chunk is appended
			// rather than replacing the last.
			this.textBuffer.append(ch, start, length);
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
		 */
		@Override
		public void endElement(String uri, String localName, String name) {
			if("string".equals(name)) {
				// For example, a string element named k containing "  hi  " stores "hi" under k,
				// because the text is trimmed.
				XmlSharedPreferences.this.values.put(this.currentName, this.textBuffer.toString().trim());
			}
			// Clearing after every end tag keeps one element's text from leaking into the next;
			// the closing root tag clears it too.
			this.currentName = "";
			this.textBuffer = new StringBuilder();
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
		 */
		@Override
		public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {

			String value = attributes.getValue("value");
			// Each start tag overwrites currentName, so a string takes its name from its own start
			// tag. An element without a name attribute sets currentName to null.
			this.currentName = attributes.getValue("name");

			if ("boolean".equals(name)) {
				// parseBoolean never throws: any value other than "true" (ignoring case),
				// including a missing one, becomes false.
				XmlSharedPreferences.this.values.put(this.currentName, Boolean.parseBoolean(value));
			} else if ("int".equals(name)) {
				try {
					// A malformed or missing int value makes parseInt throw. It is rethrown as
					// SAXException, which ends the parse and makes the constructor clear the whole
					// map.
					XmlSharedPreferences.this.values.put(this.currentName, Integer.parseInt(value));
				} catch (NumberFormatException nfe) {
					EQLog.i("V3D-EQ-MAIN", "erreur: " +this.currentName + ": " + value);
					EQLog.d("V3D-EQ-MAIN", nfe, "");
					throw new SAXException(nfe);
				}
			} else if ("long".equals(name)) {
				try {
					// Long values follow the same rule: a bad value aborts the parse and empties
					// the map.
					XmlSharedPreferences.this.values.put(this.currentName, Long.parseLong(value));
				} catch (NumberFormatException nfe) {
					EQLog.d("V3D-EQ-MAIN", nfe, "");
					throw new SAXException(nfe);
				}
			} else if ("float".equals(name)) {
				try {
					XmlSharedPreferences.this.values.put(this.currentName, Float.parseFloat(value));
				} catch (NumberFormatException nfe) {
					EQLog.d("V3D-EQ-MAIN", nfe, "");
					throw new SAXException(nfe);
				}
			}
		}
	}
}
