/*
 * Holds a spooled file with its title, MIME type, timestamp and a list of string entries, with all
 * fields final. newBuilder starts a Builder from a file. toBuilder copies an existing entry's
 * fields into a new Builder. build passes the builder to the constructor, which reads each field
 * through the builder's private getters.
 */
package com.v3d.equalcore;

import java.io.File;
import java.util.ArrayList;

public class SpoolEntry {
	public final String title;
	public final File file;
	public final String mimeType;
	public final long timestamp;
	/**
	 * This is the builder's own list object, not a copy, so addEntry calls made on the same
	 * builder after build also show up here.
	 */
	public final ArrayList entries;
	
	public static final class Builder {
		public String title;
		public File file;
		public String mimeType;
		public long timestamp;
		public ArrayList entries;
		
		/**
		 * Defaults are an empty title, a null MIME type, a zero timestamp and a new empty list.
		 */
		public Builder(File file) {
			this.title = "";
			this.file = file;
			this.mimeType = null;
			this.timestamp = 0;
			this.entries = new ArrayList();
		}
		
        /**
         * These private accessors can be called from SpoolEntry because the enclosing class can
         * access a nested class's private members.
         */
        private String getTitle() {
            return this.title;
        }

        private File getFile() {
            return this.file;
        }

        private String getMimeType() {
            return this.mimeType;
        }

        private long getTimestamp() {
            return this.timestamp;
        }

        private ArrayList getEntries() {
            return this.entries;
        }

        private void setTitle(String title) {
            this.title = title;
        }

        private void setFile(File file) {
            this.file = file;
        }

        private void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        private void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        private void setEntries(ArrayList entries) {
            this.entries = entries;
        }

		
		public Builder title(String title) {
			setTitle(title);
			return this;
		}
		
		public Builder file(File file) {
			setFile(file);
			return this;
		}
		
		public Builder mimeType(String mimeType) {
			setMimeType(mimeType);
			return this;
		}
		
		public Builder timestamp(long timestamp) {
			setTimestamp(timestamp);
			return this;
		}
		
		/**
		 * Appends to the list that any entry already built from this builder also holds.
		 */
		public Builder addEntry(String elt) {
			getEntries().add(elt);
			return this;
		}

		public SpoolEntry build() {
			return new SpoolEntry(this);
		}
		
	}

    public static Builder newBuilder(File file) {
        return new Builder(file);
    }

    public static Builder toBuilder(SpoolEntry original) {
        Builder b = new Builder(original.file);
        b.setTitle(original.title);
        b.setFile(original.file);
        b.setMimeType(original.mimeType);
        b.setTimestamp(original.timestamp);
        // Replaces the builder's new empty list with the original's list itself, so addEntry on
        // this builder also changes the original entry.
        b.setEntries(original.entries);
        return b;
    }

    public SpoolEntry(Builder b) {
        this.title = b.getTitle();
        this.file = b.getFile();
        this.mimeType = b.getMimeType();
        this.timestamp = b.getTimestamp();
        this.entries = b.getEntries();
    }
}
