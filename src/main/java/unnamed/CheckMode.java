package unnamed;

/**
 * Which checks are performed.
 */
public enum CheckMode {
  /**
   * Runs every check.
   */
  ALL_CHECKS,
  SKIP_COMPLIANCE_CHECK,
  SKIP_SECURITY_CHECK,
  /**
   * Runs no checks at all.
   */
  NO_CHECKS
}
