package com.v3d.equalcore;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * XML parser handler for server responses.
 * This response has the next format:
 * <code>
 *   <response status='OK' code='0'>
 *   </response>
 * </code>
 */
public class ResponseXmlHandler extends DefaultHandler {

    /**
     * Main result to be parse.
     */
    public ResponseResult mResult = new ResponseResult();

    /**
     * <tt>TRUE</tt> if we have just entered to the response tag.
     */
    public boolean mInResponse = false;

    /**
     * Helper method to obtain an {@code int} attribute from the passed {@code attributes}
     * @param attributes Attributes to extract from.
     * @param qName Attribute name to be extracted
     * @param defaultValue Default value (if qName can not be extracted)
     * @return The parsed attribute value, or the default value
     */
    public final int getIntAttribute(Attributes attributes, String qName, int defaultValue){
        // Returns defaultValue when the attribute is absent or not a valid integer.
        // NumberFormatException is a subclass of IllegalArgumentException, so parse failures land
        // in the catch.
        int value = defaultValue;
        if (attributes.getValue(qName) != null) {
            try {
                value = Integer.parseInt(attributes.getValue(qName));
            } catch (IllegalArgumentException e) {
                value = defaultValue;
            }    
        }
        
        return value;
    }
    
    /**
     * Getter for the result obtained by parsing the XML.
     * @return Response result if we are lucky and get here
     * with no exceptions.
     */
    public ResponseResult getResult()
    {
        return mResult;
    }
    
    @Override
    public void endElement(String uri, String localName, String qName) {
        // Matches on localName, which may be empty unless the SAX parser is namespace-aware.
        if (localName.equals("response")){
            mInResponse = false;
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (localName.equals("response")) {
            mInResponse = true;
        }
        
        // Child elements inside response are checked as well. A child without status="OK"
        // overwrites the error code, which is -1 if it has no code. success is never reset to
        // false once it has been set.
        if (mInResponse) {
            if ("OK".equals(attributes.getValue("status"))){
                mResult.setSuccess(true);
            } else {
                mResult.setErrorCode(getIntAttribute(attributes, "code", -1));
            }
        }
    }
    
    /**
     * Defaults to failure with error code -1 until parsing sets otherwise.
     */
    public static class ResponseResult {
        /**
         * Indicate if the request was successfull or not.
         */
        public boolean success = false;
        
        /**
         * Error code associated to the failure on the
         * response.
         */
        public int errorCode = -1;
        
        public void setSuccess(boolean success) {
            this.success = success;
        }
        
        public boolean isSuccess() {
            return success;
        }

        public int getErrorCode() {
            return errorCode;
        }
        
        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }
    }
}
