/*
 * Maps one attachment JSON object to five string fields through Gson: type, content, description,
 * MIME type and name. Every field carries Expose, so a Gson instance that excludes fields without
 * Expose still reads and writes all five. SerializedName fixes each JSON key, whatever the field
 * is named.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attachment {

	@SerializedName("attachmentType")
	@Expose
	private String attachmentType;

	@SerializedName("content")
	@Expose
	private String content;

	@SerializedName("description")
	@Expose
	private String description;

	@SerializedName("mimeType")
	@Expose
	private String mimeType;

	@SerializedName("name")
	@Expose
	private String name;

	public String getAttachmentType() {
		return attachmentType;
	}

	public void setAttachmentType(String attachmentType) {
		this.attachmentType = attachmentType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
