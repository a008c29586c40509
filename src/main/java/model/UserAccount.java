package model;

/**
 * A saved account (a row of the users table). type is "xui", "stream" or "playlist".
 */
public class UserAccount {
    public String userId;
    public String anyName;
    public String userName;
    public String password;
    public String url;
    public String type;

    public UserAccount(String userId, String userName, String password, String url, String anyName, String type) {
        this.userId = userId;
        this.userName = userName;
        this.password = password;
        this.url = url;
        this.anyName = anyName;
        this.type = type;
    }
}
