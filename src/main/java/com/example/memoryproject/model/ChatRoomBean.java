/*
 * Data holder for one chat room: an id, a name, the number of users online and a room number, each
 * with a plain getter and setter.
 */
package com.example.memoryproject.model;

public class ChatRoomBean {
    private int id;
    private String room_name;
    /**
     * The online count and the room number are separate ints; nothing here ties one to the other
     * or keeps either non-negative.
     */
    private int online_num;
    private int room_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public int getRoom_num() {
        return room_num;
    }

    public void setRoom_num(int room_num) {
        this.room_num = room_num;
    }
}
