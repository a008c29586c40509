/*
 * Two shared boxed flags, both starting at Boolean.FALSE.
 */
package config;

public class SettingAutomationConfig {
    public static Boolean s_Reset = Boolean.FALSE;
    public static Boolean s_OpenSettings = Boolean.FALSE;
}
