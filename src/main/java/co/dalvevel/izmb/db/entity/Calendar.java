/*
 * Represents one calendar day with a day, month and year, two further dated forms under the H and
 * M prefixes, each with its own month name and event text, a holiday flag, an optional time and an
 * EventType. The constructor gives a Normal, non-holiday day with time -1, and the two static
 * factories only change the EventType to Custom or Loan. dateToString and eventsToString turn the
 * H and M parts and the event texts into display strings.
 */
package co.dalvevel.izmb.db.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Calendar implements Serializable {
    private int id;
    private int day;
    private String event;
    private int Mday;
    private String Mevent;
    private String Mmonth;
    private int Myear;
    private int Hday;
    private String Hevent;
    private String Hmonth;
    private int Hyear;
    private int isHoliday;
    private int month;
    private int year;
    private Integer time;
    private EventType eventType;

    public Calendar() {
        // time starts at -1; setTime may later store any Integer, including null.
        this.time = -1;
        this.isHoliday = 0;
        this.eventType = EventType.Normal;
    }

    public static Calendar createCalendarEventTypeCustom() {
        Calendar calendar = new Calendar();
        calendar.setEventType(EventType.Custom);
        return calendar;
    }

    public static Calendar createCalendarEventTypeLoan() {
        Calendar calendar = new Calendar();
        calendar.setEventType(EventType.Loan);
        return calendar;
    }

    public String dateToString() {
        // Prints the H parts, a dash, then the M parts: Hday 5, Hmonth "A", Hyear 10, Mday 7,
        // Mmonth "B", Myear 20 give "5 A 10 - 7 B 20"; a null month prints as "null".
        return this.Hday + " " + this.Hmonth + " " + this.Hyear + " - " + this.Mday + " " + this.Mmonth + " " + this.Myear;
    }

    public String eventsToString() {
        ArrayList<String> allEvents = new ArrayList<String>();
        if (this.event != null && !this.event.isEmpty()) {
            allEvents.add(this.event);
        }
        if (this.Hevent != null && !this.Hevent.isEmpty()) {
            allEvents.add(this.Hevent);
        }
        if (this.Mevent != null && !this.Mevent.isEmpty()) {
            allEvents.add(this.Mevent);
        }

        // Keeps non-empty texts in the order event, Hevent, Mevent. ArrayList.toString gives "[a,
        // b]", and swapping the brackets for spaces yields " a, b " with a leading and trailing
        // space; with no events the result is "" rather than two spaces.
        return allEvents.isEmpty() ? "" : allEvents.toString().replace('[', ' ').replace(']', ' ');
    }

    public int getDay() {
        return this.day;
    }

    public String getEvent() {
        return this.event;
    }

    public EventType getEventType() {
        return eventType;
    }

    public int getHday() {
        return this.Hday;
    }

    public String getHevent() {
        return this.Hevent;
    }

    public String getHmonth() {
        return this.Hmonth;
    }

    public int getHyear() {
        return this.Hyear;
    }

    public int getId() {
        return this.id;
    }

    public int getIsHoliday() {
        return this.isHoliday;
    }

    public int getMday() {
        return this.Mday;
    }

    public String getMevent() {
        return this.Mevent;
    }

    public String getMmonth() {
        return this.Mmonth;
    }

    public int getMonth() {
        return this.month;
    }

    public int getMyear() {
        return this.Myear;
    }

    public Integer getTime() {
        return this.time;
    }

    public int getYear() {
        return this.year;
    }

    public boolean isHoliday() {
        // Only the value 1 counts as a holiday; any other int, including 2 or -1, reads as false.
        return this.isHoliday == 1;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setHday(int hday) {
        Hday = hday;
    }

    public void setHevent(String hevent) {
        this.Hevent = hevent;
    }

    public void setHmonth(String hmonth) {
        this.Hmonth = hmonth;
    }

    public void setHyear(int hyear) {
        this.Hyear = hyear;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHoliday(int isHoliday) {
        this.isHoliday = isHoliday;
    }

    public void setMday(int mday) {
        Mday = mday;
    }

    public void setMevent(String mevent) {
        this.Mevent = mevent;
    }

    public void setMmonth(String mmonth) {
        this.Mmonth = mmonth;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMyear(int myear) {
        this.Myear = myear;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public enum EventType {
        Normal,
        Custom,
        Loan

    }
}
