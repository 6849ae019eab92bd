/*
 * Fetches a message feed over HTTP and parses its XML body with SAX into a ComlinkResult, on
 * whichever thread calls run. run calls loadFromUrl, which sends the request and passes the body
 * to loadFromStream unless the server answers 304. Failures surface as EQTechnicalException, with
 * code 6000 for parsing and 5000 for IO or network. The outcome goes to a ResultDispatcher built
 * from the caller's listener and looper.
 */
package com.v3d.equalcore;

import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

import unnamed.ComlinkResult;
import unnamed.ResultDispatcher;

/**
 * A class to wrap async loading of comlink received messages.
 */
public class ComlinkLoader implements Runnable {

  private static final String TAG = "V3D-EQ-COMLINK";

  public final KpiProviderHost kpiContext; 
  public final MessageRequest request;
  public final String url;
  public final ResultDispatcher callbackHandler;
  
  /**
   * The listener and worker looper are handed only to the ResultDispatcher, which run uses to
   * report the result or the error.
   */
  public ComlinkLoader(MessageRequest request, String url, KpiProviderHost kpiContext, Looper workerLooper, ResultListener listener) {
    super();
    this.kpiContext = kpiContext;
    this.request = request;
    this.url = url;
    this.callbackHandler = new ResultDispatcher(listener, workerLooper);
  }

  /**
   * A new SAX parser and a new ComlinkResponseHandler built on kpiContext are created on each
   * call, so separate loads share no parsing state.
   */
  public final ComlinkResult loadFromStream(final InputStream inputStream) throws EQTechnicalException {
    EQLog.d(TAG, "loadFromStream()");
    // Parsing
    SAXParserFactory parserFactory = SAXParserFactory.newInstance();
    // Refuse external entities when the parser supports it
    try {
      // Turns off external general and parameter entities; a parser that lacks either feature is
      // left with its defaults and parsing still goes ahead.
      parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    } catch (SAXException | ParserConfigurationException ignored) {
      // feature not supported by this parser
    }

    try {
      SAXParser parser = parserFactory.newSAXParser();
      ComlinkResponseHandler responseHandler = new ComlinkResponseHandler(kpiContext);
      long time = System.currentTimeMillis();
      parser.parse(inputStream, responseHandler);
      EQLog.i(TAG, "Parse in %s ms" + (System.currentTimeMillis() - time));
      ComlinkResult response = responseHandler.getResult();
      // A document that parses without error but leaves the handler with a null result is still
      // reported as error 6000.
      if (response != null) {
        return response;
      } else {
        throw new EQTechnicalException(6000, "Parsing error, no content found");
      }
    } catch (final SAXException ex) {
      EQLog.d(TAG, "Sax error (" + ex + ")");
      throw new EQTechnicalException(6000, "Parsing error", ex);
    } catch (final IOException ex) {
      EQLog.d(TAG, "IO error (" + ex + ")");
      throw new EQTechnicalException(5000, "IO error", ex);
    } catch (final ParserConfigurationException ex) {
      EQLog.d(TAG, "Parsing error (" + ex + ")");
      throw new EQTechnicalException(6000, "Parsing error", ex);
    }
  }

  /**
   * Builds a fresh request builder whose received value is the stored url, then sends it through
   * the shared request.
   */
  public final ComlinkResult loadFromUrl() throws EQTechnicalException {
    EQLog.d(TAG, "loadFromUrl()");

    try {
      MessageRequest.Builder builder = new MessageRequest.Builder();
      builder.setReceived(url);
      ResponseWrapper httpData = request.send(builder);

      // 304 skips reading the body and returns an empty result, so run dispatches that result's
      // items instead of parsed ones.
      if (httpData.getStatusCode() == 304) {
        return new ComlinkResult();
      }

      return loadFromStream(httpData.getBodyStream());
    } catch (IOException | EQTechnicalException ex) {
      EQLog.d(TAG, ex.getMessage());
      throw new EQTechnicalException(5000, "Network error", ex);
    }
  }

  @Override
  public void run() {
    Thread.currentThread().setName("ASYNCTASK_ComlinkLoader_" + System.currentTimeMillis());
    try {
      ComlinkResult response = loadFromUrl();
      // A checked failure always ends in dispatchError instead of dispatchResult, so a single run
      // reports one outcome or the other.
      callbackHandler.dispatchResult(response.getItems());
    } catch (EQTechnicalException ex) {
      callbackHandler.dispatchError(ex);
    }
  }
}
