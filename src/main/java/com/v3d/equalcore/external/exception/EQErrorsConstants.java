package com.v3d.equalcore.external.exception;

/**
 * List of all error codes used by {@link EQError}.
 */
public interface EQErrorsConstants {

  /** Unknown error */
  int UNKNOWN = Integer.MAX_VALUE;

  /** -1 => A fatal error occured. Usual errors code are high than 0 */
  int FATAL_ERROR = -1;

  // ==========================================================================
  // #1000> CORE
  // ==========================================================================

  /** 1000> Core is already started, can't start it. */
  int CORE_ALREADY_STARTED = 1000;

  /** 1001> The core is not running. */
  int CORE_NOT_STARTED = 1001;

  /** 1002> Core can't release all components and unregister observers. */
  int CORE_RELEASE_FAILS = 1002;

  /** 1003> The core is not instantiated or in bad internal state. */
  int CORE_BAD_STATUS = 1003;

  // ==========================================================================
  // #2000> RESOURCE ACCESS
  // ==========================================================================

  /** 2000> Resource Data Manager has detected that Roaming mode is running with data. */
  int RESOURCE_DENIED_ROAMING = 2000;

  /**
   * 2001> Access denied because of the Wi-Fi mode.
   */
  int RESOURCE_ACCESS_DENIED_WIFI_MODE = 2001;

  /**
   * 2002> A request was made to access data but user preference was not properly set OR user denied
   * it.
   */
  int RESOURCE_ACCESS_DENIED_USER = 2002;

  /**
   * 2003> A 'streaming request' was made but anothe resource request is actually running, so access
   * is denied. Callers exceptions are downloader
   */
  int RESOURCE_ACCESS_DENIED_RESSOURCE_USED = 2003;

  /**
   * 2004> A request was made while roaming mode is running, but user asked for NO DOWNLOAD while
   * roaming. Callers exceptions are downloader
   */
  int RESOURCE_ACCESS_DENIED_ROAMING_USED = 2004;

  // ==========================================================================
  // 3000> LICENSE
  // ==========================================================================

  /**
   * 3000> The license is opted out.
   */
  int LICENSE_OPTOUT = 3000;

  /**
   * 3001> No license is registred for this unit. Meaning this unit is actually out of any campaign.
   */
  int LICENSE_OUT_OF_CAMPAIGN = 3001;

  /** 3002> Loaded license is corrupted and cannot be traitted for this day. */
  int LICENSE_CORRUPTED = 3002;

  /** 3003> The license is already active. */
  int LICENSE_ALREADY_ACTIVE = 3003;

  /** 3004> The DQA is unknown. */
  int LICENSE_UNKNOWN_DQA = 3004;

  // ==========================================================================
  // #4000> FILE
  // ==========================================================================

  /** #4000> File is corrupted, null, or not found */
  int CONFIG_CORRUPTED = 4000;

  // ==========================================================================
  // #5000> NETWORK
  // ==========================================================================

  /** #5000> Communication with the server failed. */
  int CONNECTION_FAILED = 5000;

  /** #5001> Connection with the server has fired a timeOut */
  int CONNECTION_TIMEOUT = 5001;

  /** #5002> The network file is too big. */
  int NETWORK_FILE_TOO_BIG = 5002;

  /**
   * Falls in the 5000 network range, after NETWORK_FILE_TOO_BIG; codes in a range are numbered one
   * after another, so a new network code takes the next free value, 5004.
   */
  int CONNECTION_MSCORE_FAILED = 5003;

  // ==========================================================================
  // #6000> PROCESS
  // ==========================================================================

  /** #6000> Data returned by the server can't be parsed. */
  int PROCESS_PARSING_FAILED = 6000;

  /** #6001> Access to the file system failed. */
  int PROCESS_ACCESS_FILESYSTEM_FAILED = 6001;

  /** #6002> The process is already running, can't run it once again. */
  int PROCESS_ALREADY_RUN = 6002;

  /** #6003> The process was not properly initialized */
  int PROCESS_ILLEGAL_ARGUMENTS = 6003;

  /** #6004> The process could not be run at current state */
  int PROCESS_ILLEGAL_STATE = 6004;

  /** #6005> The process has been cancelled. */
  int PROCESS_CANCELLED = 6005;

  // ==========================================================================
  // #7000> DATABASE
  // ==========================================================================

  /** #7000> Can't access to database content. */
  int DATABASE_FAILED = 7000;

  // ==========================================================================
  // #8000> COMMUNICATION
  // ==========================================================================

  /** #8000> External Interface can not be used since Comlink is disabled. */
  int COMLINK_DISABLED = 8000;

  // ==========================================================================
  // #9000> COUPON
  // ==========================================================================

  /** #9000> Invalid coupon code */
  int COUPON_CODE_INVALID = 9000;

  /** #9001> Invalid coupon code : COUPONS_LIMIT_REACHED */
  int COUPON_LIMIT_REACHED = 9001;

  /** #9002> Invalid coupon code : COUPON_DQA_INVALID */
  int COUPON_DQA_INVALID = 9002;

  /** #9003> Coupon code is empty */
  int COUPON_CODE_EMPTY = 9003;

  /** #9004> Coupon code is not alphaNum */
  int COUPON_ALPHANUM = 9004;

  /** #9005> Coupon code has already been used */
  int COUPON_ALREADY_USED = 9005;

  // ==========================================================================
  // #10000> FILE ACCESS
  // ==========================================================================

  /** 10001> Module can not access to any sd card. */
  int MISSING_SD_CARD = 10001;

  /** 10002> IO operation on FS is more or less failed. */
  int BAD_FILE_ACCESS = 10002;

  // ==========================================================================
  // #11000> SURVEY
  // ==========================================================================

  /** #11000> User requested the server with wrong survey parameters. */
  int SURVEY_WRONG_PARAMS = 11000;

  /** #11001> Survey answer does not match. */
  int SURVEY_UNMATCHED_ANSWER = 11001;

  /** #11002> User asks for the next question but the current one was unknown. */
  int SURVEY_UNMATCHED_QUESTION = 11002;

  /** #11003> Asking for next question on a last question. */
  int SURVEY_NO_NEXT_QUESTION = 11003;

  /** #11004> Survey has already been answered */
  int SURVEY_ALREADY_ANSWERED = 11004;

  /** #11005> Survey is no more valid */
  int SURVEY_NO_MORE_VALID = 11005;

  /** #11006> Consumer is already registered */
  int SURVEY_CONSUMER_ALREADY_REGISTERED = 11006;

  /** #11007> Consumer is not registered */
  int SURVEY_CONSUMER_NOT_FOUND = 11007;
  /** #11008> Survey has not been found */
  int SURVEY_NOT_FOUND = 11008;

  // ==========================================================================
  // #13000> SCENARIO
  // ==========================================================================

  /** #13000> Scenario already used */
  int SCENARIO_ALREADY_USED = 13000;

  // ==========================================================================
  // #14000> TICKETS
  // ==========================================================================
  /** #14000> Access to tickets is disabled from SDK. */
  int TICKET_DISABLED = 14000;

  /** #14001> Ticket message can not be added */
  int TICKET_ADD_MESSAGE_FAILED = 14001;

  /** #14003> Ticket not found */
  int TICKET_NOT_FOUND = 14003;

  /** #14004> Message not created since empty */
  int TICKET_EMPTY = 14004;

  /** #14002> Ticket survey has been resolved, but no answer has been set or is missing. */
  int TICKET_SURVEY_WITHOUT_ANSWER = 14002;

  /** #14005> Information required by the partner could not be retrieved due to a network issue  */
  int TICKET_WS_FAILURE_NETWORK_ISSUE = 14005;

  /** #14006> Information required by the partner could not be retrieved due to a server issue.  */
  int TICKET_WS_FAILURE_SERVER_ISSUE = 14006;

  /** #15000> Battery protection is actived */
  int BATTERY_PROTECTION_ACTIVATED = 15000;

  /** #15001> Roaming protection is actived */
  int ROAMING_PROTECTION_ACTIVATED = 15001;

  /** #15002> Scheduling protection is actived */
  int SCHEDULING_PROTECTION_ACTIVATED = 15002;

  // ==========================================================================
  // #16000> SCENARIO
  // ==========================================================================

  /** #16000> Scenario file not found */
  int SCENARIO_NOT_FOUND = 16000;

  // ==========================================================================
  // #17000> SDK IllegalArguments
  // ==========================================================================

  /** #17000> SDK is in illegal state */
  int ILLEGAL_STATE = 17000;

  /** #17001> SDK has invalid argument */
  int ILLEGAL_ARGUMENT = 17001;

  /** #17002> SDK has invalid parameter */
  int ILLEGAL_PARAMETER = 17002;

  // ==========================================================================
  // #12000> INTERNAL
  // ==========================================================================

  /** #12000> COMPONENT ALREADY SET */
  int COMPONENT_ALREADY_SET = 12000;
}
