/*
 * Immutable bean whose four fields are set once in the constructor and only read through getters.
 */
package com.eldatia.teacher.mvp.model.entry;

public class User {

    private final int id;
    private final String login;//实体类的字段名应与 json 中 key 名一致
    private final String avatar_url;
    private final String msg;
    public User(int id, String login, String avatar_url, String msg) {
        this.id = id;
        this.login = login;
        this.avatar_url = avatar_url;
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        // avatar_url is left out of the string; only id, login and msg appear.
        return "id ->" + id +
                "  login -> " + login +
                "  msg -> " + msg;
    }
}
