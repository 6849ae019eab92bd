/*
 * Holds, as string constants, the column names of the shooter part table, so statements can name
 * columns through one shared constant instead of repeated literals. Each value is its constant
 * name in lower case, for instance SHOOTER_RTT_AVERAGE holds "shooter_rtt_average". Most values
 * carry the shooter_ prefix, and the three GEO_IP columns do not. Related measurements come in
 * groups, such as minimum, average and maximum, or the 10th, 50th and 90th percentiles. The
 * private constructor blocks instances, so the class serves only its static fields.
 */
package com.v3d.equalcore.internal.kpi.naming;

public class ShooterPartDatabaseNaming {

    public static final String SHOOTER_PART_ID = "shooter_part_id";
    public static final String SHOOTER_CPU_LOAD_PERCENT = "shooter_cpu_load_percent";
    public static final String SHOOTER_MEMORY_LOAD_PERCENT = "shooter_memory_load_percent";
    /**
     * SHOOTER_THROUGHPUT is a single column, and the agent average and the TX and RX net
     * throughput columns below are separate columns, so a reader must pick the one it needs.
     */
    public static final String SHOOTER_THROUGHPUT = "shooter_throughput";
    // In kB
    public static final String SHOOTER_VOLUME = "shooter_volume";
    // In ms
    public static final String SHOOTER_TIME_ELAPSED = "shooter_time_elapsed";
    /**
     * Agent average throughput is stored apart from SHOOTER_THROUGHPUT and from the TX and RX
     * columns that follow.
     */
    public static final String SHOOTER_AGENT_AVERAGE_THROUGHPUT = "shooter_agent_average_throughput";
    // In kb
    public static final String SHOOTER_NET_THROUGHPUT_TX = "shooter_net_throughput_tx";
    // In kb
    public static final String SHOOTER_NET_THROUGHPUT_RX = "shooter_net_throughput_rx";
    /**
     * Each value is the literal column identifier and must be used exactly as spelled, as in
     * "shooter_terminaison_code", because changing a string changes which column a statement
     * names.
     */
    public static final String SHOOTER_PROCESS_IDENTIFIER = "shooter_process_identifier";
    public static final String SHOOTER_SID = "shooter_sid";
    public static final String SHOOTER_TERMINAISON_CODE = "shooter_terminaison_code";
    public static final String SHOOTER_THREADS_NUMBER = "shooter_threads_number";
    public static final String SHOOTER_DATE_MSCORE = "shooter_date_mscore";
    public static final String SHOOTER_SIZE = "shooter_size";
    public static final String SHOOTER_SESSION_TIME = "shooter_session_time";
    /**
     * The URL, the direction and the URL result are three separate columns rather than one
     * combined value.
     */
    public static final String SHOOTER_URL = "shooter_url";
    public static final String SHOOTER_DIRECTION = "shooter_direction";
    public static final String SHOOTER_URL_RESULT = "shooter_url_result";
    public static final String SHOOTER_NUMBER_TESTS = "shooter_number_tests";
    public static final String SHOOTER_WORKING_DIRECTORY = "shooter_working_directory";
    public static final String SHOOTER_VAR_DIRECTORY = "shooter_var_directory";
    /**
     * The five socket counters are split by state into active, inactive, fail, drop and
     * configuration, each in its own column rather than one field with a state code.
     */
    public static final String SHOOTER_NUMBER_SOCKETS_ACTIVE = "shooter_number_sockets_active";
    public static final String SHOOTER_NUMBER_SOCKETS_INACTIVE = "shooter_number_sockets_inactive";
    public static final String SHOOTER_NUMBER_SOCKETS_FAIL = "shooter_number_sockets_fail";
    public static final String SHOOTER_NUMBER_SOCKETS_DROP = "shooter_number_sockets_drop";
    public static final String SHOOTER_NUMBER_SOCKETS_CONFIGURATION = "shooter_number_sockets_configuration";
    public static final String SHOOTER_SERVICE_ACCESS = "shooter_service_access";
    public static final String SHOOTER_MEAN_OPINION_SCORE = "shooter_mean_opinion_score";
    /**
     * SHOOTER_END_ID is a different column from SHOOTER_PART_ID at the top, and both are
     * identifier columns of the same row.
     */
    public static final String SHOOTER_END_ID = "shooter_end_id";
    public static final String SHOOTER_USER_AGENT = "shooter_user_agent";
    /**
     * Source and destination ports are two columns, so both must be read to get a connection's
     * pair of ports.
     */
    public static final String SHOOTER_ID_PORT_SOURCE = "shooter_id_port_source";
    public static final String SHOOTER_ID_PORT_DESTINATION = "shooter_id_port_destination";
    // Avg Round Trip Time in ms
    public static final String SHOOTER_RTT_AVERAGE = "shooter_rtt_average";
    /**
     * Minimum and maximum sit beside SHOOTER_RTT_AVERAGE to form a minimum, average and maximum
     * triple, and jitter below repeats that pattern.
     */
    public static final String SHOOTER_RTT_MINIMUM = "shooter_rtt_minimum";
    public static final String SHOOTER_RTT_MAXIMUM = "shooter_rtt_maximum";
    // Inter arrival call (InterACK)
    public static final String SHOOTER_JITTER_AVERAGE = "shooter_jitter_average";
    /**
     * Minimum and maximum complete the jitter triple with the average above.
     */
    public static final String SHOOTER_JITTER_MINIMUM = "shooter_jitter_minimum";
    public static final String SHOOTER_JITTER_MAXIMUM = "shooter_jitter_maximum";
    /**
     * Both the constant and its value use the spelling underun, so search for it under that
     * spelling.
     */
    public static final String SHOOTER_JITTER_BUFFER_UNDERUN = "shooter_jitter_buffer_underun";
    public static final String SHOOTER_JITTER_BUFFER_OVERFLOW = "shooter_jitter_buffer_overflow";
    /**
     * Retransmission percentage has its own column, while the retransmission counts come later
     * under SHOOTER_RETRANSMITTED_*, so percent and counts live in different columns.
     */
    public static final String SHOOTER_RETRANS_PERCENT = "shooter_retrans_percent";
    public static final String SHOOTER_ACHIEVABLE_THROUGHPUT = "shooter_achievable_throughput";
    /**
     * SHOOTER_NUMBER_RTT and SHOOTER_TARGET_RTT are kept apart from the RTT minimum, average and
     * maximum triple above and from the RTT percentiles below.
     */
    public static final String SHOOTER_NUMBER_RTT = "shooter_number_rtt";
    public static final String SHOOTER_TARGET_RTT = "shooter_target_rtt";
    // Total number of segment in
    public static final String SHOOTER_ACKNOWLEDGEMENTS_IN = "shooter_acknowledgements_in";
    // Number of retransmitted segment which timed out
    public static final String SHOOTER_RETRANSMITTED_RTOED = "shooter_retransmitted_rtoed";
    // Number of retransmitted segment which were sacked
    public static final String SHOOTER_RETRANSMITTED_SACKED = "shooter_retransmitted_sacked";
    // Number of all retransmitted segment
    public static final String SHOOTER_RETRANSMITTED = "shooter_retransmitted";
    // Number of syn
    public static final String SHOOTER_NUMBER_SYN = "shooter_number_syn";
    // Number of synack
    public static final String SHOOTER_NUMBER_SYN_ACK = "shooter_number_syn_ack";
    // Initial receiver windows size
    public static final String SHOOTER_INITIAL_RECEIVER_WINDOWS_SIZE = "shooter_initial_receiver_windows_size";
    // Maximal receiver windows size
    public static final String SHOOTER_MAXIMUM_RECEIVER_WINDOWS_SIZE = "shooter_maximum_receiver_windows_size";
    // Window Size
    public static final String SHOOTER_PERCENTILE_10_RWIN = "shooter_percentile_10_rwin";
    /**
     * The 50th and 90th percentiles complete the rwin group, and each metric from here through the
     * burst columns uses the same 10, 50, 90 layout.
     */
    public static final String SHOOTER_PERCENTILE_50_RWIN = "shooter_percentile_50_rwin";
    public static final String SHOOTER_PERCENTILE_90_RWIN = "shooter_percentile_90_rwin";
    // Latency
    public static final String SHOOTER_PERCENTILE_10_RTT = "shooter_percentile_10_rtt";
    /**
     * Second and third RTT percentile columns, matching the 10, 50, 90 layout above.
     */
    public static final String SHOOTER_PERCENTILE_50_RTT = "shooter_percentile_50_rtt";
    public static final String SHOOTER_PERCENTILE_90_RTT = "shooter_percentile_90_rtt";
    // Interarrival time
    public static final String SHOOTER_PERCENTILE_10_INTERACK = "shooter_percentile_10_interack";
    /**
     * Same three percentile points for interack.
     */
    public static final String SHOOTER_PERCENTILE_50_INTERACK = "shooter_percentile_50_interack";
    public static final String SHOOTER_PERCENTILE_90_INTERACK = "shooter_percentile_90_interack";
    // Bytes in flights
    public static final String SHOOTER_PERCENTILE_10_BIF = "shooter_percentile_10_bif";
    /**
     * Same three percentile points for bif.
     */
    public static final String SHOOTER_PERCENTILE_50_BIF = "shooter_percentile_50_bif";
    public static final String SHOOTER_PERCENTILE_90_BIF = "shooter_percentile_90_bif";
    // Download throughput per burst
    public static final String SHOOTER_PERCENTILE_10_BURST_DOWNLOAD_SENT = "shooter_percentile_10_burst_download_sent";
    /**
     * Download has only a sent series, while upload below has both a sent and a received series,
     * six columns in all.
     */
    public static final String SHOOTER_PERCENTILE_50_BURST_DOWNLOAD_SENT = "shooter_percentile_50_burst_download_sent";
    public static final String SHOOTER_PERCENTILE_90_BURST_DOWNLOAD_SENT = "shooter_percentile_90_burst_download_sent";
    // Upload throughput per burst
    public static final String SHOOTER_PERCENTILE_10_BURST_UPLOAD_SENT = "shooter_percentile_10_burst_upload_sent";
    public static final String SHOOTER_PERCENTILE_50_BURST_UPLOAD_SENT = "shooter_percentile_50_burst_upload_sent";
    public static final String SHOOTER_PERCENTILE_90_BURST_UPLOAD_SENT = "shooter_percentile_90_burst_upload_sent";
    /**
     * Received side of upload, again at the 10th, 50th and 90th percentiles.
     */
    public static final String SHOOTER_PERCENTILE_10_BURST_UPLOAD_RECEIVED = "shooter_percentile_10_burst_upload_received";
    public static final String SHOOTER_PERCENTILE_50_BURST_UPLOAD_RECEIVED = "shooter_percentile_50_burst_upload_received";
    public static final String SHOOTER_PERCENTILE_90_BURST_UPLOAD_RECEIVED = "shooter_percentile_90_burst_upload_received";
    // Segments
    public static final String SHOOTER_SEGMENTS_OUT = "shooter_segments_out";
    // Root cause analysis percentages
    public static final String SHOOTER_ROOT_CAUSE_ANALYSIS_RWIN_PERCENT = "shooter_root_cause_analysis_rwin_percent";
    /**
     * The five root cause analysis percentages for rwin, cwnd, stall, retrans and congestion are
     * separate columns, and nothing in this class requires them to add up to 100.
     */
    public static final String SHOOTER_ROOT_CAUSE_ANALYSIS_CWND_PERCENT = "shooter_root_cause_analysis_cwnd_percent";
    public static final String SHOOTER_ROOT_CAUSE_ANALYSIS_STALL_PERCENT = "shooter_root_cause_analysis_stall_percent";
    public static final String SHOOTER_ROOT_CAUSE_ANALYSIS_RETRANS_PERCENT = "shooter_root_cause_analysis_retrans_percent";
    public static final String SHOOTER_ROOT_CAUSE_ANALYSIS_CONGESTION_PERCENT = "shooter_root_cause_analysis_congestion_percent";
    public static final String SHOOTER_THREAD_ID = "shooter_thread_id";
    public static final String SHOOTER_TYPE_TEST = "shooter_type_test";
    /**
     * The GEO_IP columns for country, city and AS drop the shooter_ prefix, so a filter on that
     * prefix does not select them.
     */
    public static final String GEO_IP_COUNTRY = "geo_ip_country";
    public static final String SHOOTER_THROUGHPUT_TYPE_ID = "shooter_throughput_type_id";
    public static final String GEO_IP_CITY = "geo_ip_city";
    public static final String GEO_IP_AS = "geo_ip_as";
    /**
     * Three numbered RCA cause columns, 1 to 3, separate from the root cause percentages above.
     */
    public static final String SHOOTER_RCA_CAUSE_1 = "shooter_rca_cause_1";
    public static final String SHOOTER_RCA_CAUSE_2 = "shooter_rca_cause_2";
    public static final String SHOOTER_RCA_CAUSE_3 = "shooter_rca_cause_3";
    /**
     * There are fifteen numbered custom string columns, 1 to 15, and adding a sixteenth needs a
     * new constant, because no column name in this class is built from an index.
     */
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_1 = "shooter_mscore_custom_string_1";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_2 = "shooter_mscore_custom_string_2";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_3 = "shooter_mscore_custom_string_3";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_4 = "shooter_mscore_custom_string_4";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_5 = "shooter_mscore_custom_string_5";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_6 = "shooter_mscore_custom_string_6";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_7 = "shooter_mscore_custom_string_7";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_8 = "shooter_mscore_custom_string_8";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_9 = "shooter_mscore_custom_string_9";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_10 = "shooter_mscore_custom_string_10";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_11 = "shooter_mscore_custom_string_11";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_12 = "shooter_mscore_custom_string_12";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_13 = "shooter_mscore_custom_string_13";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_14 = "shooter_mscore_custom_string_14";
    public static final String SHOOTER_MSCORE_CUSTOM_STRING_15 = "shooter_mscore_custom_string_15";
    /**
     * Module and version columns sit alongside the mscore custom strings and SHOOTER_DATE_MSCORE.
     */
    public static final String SHOOTER_MSCORE_MODULE = "shooter_mscore_module";
    public static final String SHOOTER_MSCORE_VERSION = "shooter_mscore_version";
    /**
     * The four TCP columns for state, CA state, options and congestion each have their own name.
     */
    public static final String SHOOTER_TCP_STATE = "shooter_tcp_state";
    public static final String SHOOTER_TCP_CA_STATE = "shooter_tcp_ca_state";
    public static final String SHOOTER_TCP_OPTIONS = "shooter_tcp_options";
    public static final String SHOOTER_TCP_CONGESTION = "shooter_tcp_congestion";

    /**
     * Enforce non instantiation.
     */
    private ShooterPartDatabaseNaming() {

    }
}
