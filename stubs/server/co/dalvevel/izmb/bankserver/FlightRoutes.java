// Part of the bank server stand-in (see BankServer): the endpoints of flight tickets.
package co.dalvevel.izmb.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The flight agency behind the bank: the seed's "flights" section holds the airports and a daily
 * schedule (flight number, route, time of day, airline, seats, prices). A search offers the day's
 * flights of a route that still have seats for the asked passengers, each under a new reference
 * code that keeps the passenger counts; a reservation holds the seats for its passengers (for
 * reserveValidMinutes), keeps them as the user's saved passengers (savedPassengers, by mobile) and
 * names the amount; the bank
 * purchase (init, then do with the transfer password) takes the amount from the customer's deposit
 * and issues the tickets. The offers and reservations are kept on the same section.
 */
final class FlightRoutes {
    static final String MSG_FLIGHT_NOT_FOUND = "پرواز یافت نشد";
    static final String MSG_NO_SEATS = "ظرفیت پرواز کافی نیست";
    static final String MSG_PASSENGERS = "تعداد یا اطلاعات مسافران با جستجو همخوانی ندارد";
    static final String MSG_RESERVE_NOT_FOUND = "رزرو یافت نشد";
    static final String MSG_RESERVE_EXPIRED = "مهلت پرداخت رزرو به پایان رسیده است";
    static final String MSG_INVALID_AMOUNT = "مبلغ با رزرو همخوانی ندارد";
    static final String MSG_INVALID_SIGNATURE = "امضای درخواست نامعتبر است";

    private FlightRoutes() {
    }

    static void add(BankServer server, BankState state) {
        String segment = "([^/]+)";
        server.route("GET", "/auto/sme-flight/flight/airports", r -> {
            server.auth(r);
            JsonObject answer = BankState.ok();
            answer.add("items", flights(state).getAsJsonArray("airports").deepCopy());
            return BankServer.Reply.json(answer);
        });
        server.route("POST", "/auto/sme-flight/flight/search", r -> {
            server.auth(r);
            return BankServer.Reply.json(search(state, r.json()));
        });
        server.route("GET", "/auto/sme-flight/flight/" + segment + "/detail", r -> {
            server.auth(r);
            JsonObject answer = BankState.ok();
            answer.add("data", details(state, offer(state, r.group(1))));
            return BankServer.Reply.json(answer);
        });
        server.route("POST", "/auto/sme-flight/flight/" + segment + "/reserve",
                r -> BankServer.Reply.json(reserve(state, server.auth(r), r.group(1), r.json())));
        server.route("GET", "/auto/contacts/(\\d+)/(\\d+)", r -> BankServer.Reply.json(
                passengers(state, server.auth(r), Integer.parseInt(r.group(1)), Integer.parseInt(r.group(2)))));
        server.route("POST", "/sme-flight/flight/v2/purchase/init/bank/(\\d+)", r -> BankServer.Reply.json(
                initPurchase(state, server.auth(r), Long.parseLong(r.group(1)), r.body, r.header("hmac"), r.header("T"))));
        server.route("POST", "/sme-flight/flight/v2/purchase/do/" + segment, r -> BankServer.Reply.json(
                doPurchase(state, server.auth(r), r.group(1), r.json(), r.header("HMac"), r.header("T"))));
        server.route("POST", "/auto/sme-flight/flight/history", r -> BankServer.Reply.json(history(state, server.auth(r), r.json())));
    }

    private static JsonObject flights(BankState state) {
        JsonObject flights = state.section("flights").getAsJsonObject();
        for (String list : new String[]{"offers", "reservations"}) {
            if (!flights.has(list)) {
                flights.add(list, new JsonArray());
            }
        }
        if (!flights.has("savedPassengers")) {
            flights.add("savedPassengers", new JsonObject());
        }
        return flights;
    }

    /** The day's flights of the route with seats for the adults and children (infants sit on a lap). */
    static JsonObject search(BankState state, JsonObject request) {
        synchronized (state) {
            JsonObject flights = flights(state);
            String origin = BankState.string(request, "origin");
            String destination = BankState.string(request, "destination");
            int adults = intOf(request, "adults");
            int children = intOf(request, "children");
            int infants = intOf(request, "infants");
            JsonArray items = new JsonArray();
            for (JsonElement element : flights.getAsJsonArray("schedule")) {
                JsonObject flight = element.getAsJsonObject();
                long departure = departure(flight, BankState.longOf(request, "departureTime"));
                if (!flight.get("origin").getAsString().equals(origin)
                        || !flight.get("destination").getAsString().equals(destination)
                        || departure < System.currentTimeMillis()
                        || seatsLeft(state, flight, departure) < adults + children) {
                    continue;
                }
                JsonObject offer = new JsonObject();
                offer.addProperty("referenceCode", "F" + state.nextId());
                offer.addProperty("flightNo", BankState.string(flight, "flightNo"));
                offer.addProperty("departureDate", departure);
                offer.addProperty("adultCount", adults);
                offer.addProperty("childCount", children);
                offer.addProperty("infantCount", infants);
                flights.getAsJsonArray("offers").add(offer);
                items.add(flight(state, offer));
            }
            JsonObject answer = BankState.ok();
            answer.add("items", items);
            return answer;
        }
    }

    /**
     * Reserves the offer's seats for the passengers: as many as the search asked for, each with a
     * name and a national code. The amount is the net price of each passenger's type.
     */
    static JsonObject reserve(BankState state, JsonObject device, String referenceCode, JsonObject request) {
        synchronized (state) {
            JsonObject offer = offer(state, referenceCode);
            JsonObject flight = scheduled(state, offer);
            JsonArray passengers = BankState.arrayOr(request, "passengers");
            int asked = intOf(offer, "adultCount") + intOf(offer, "childCount") + intOf(offer, "infantCount");
            long amount = 0;
            int seats = 0;
            for (JsonElement element : passengers) {
                JsonObject passenger = element.getAsJsonObject();
                if (BankState.string(passenger, "name") == null || BankState.string(passenger, "nationalCode") == null) {
                    throw new BankState.ApiError(400, "invalid.passengers", MSG_PASSENGERS);
                }
                String type = String.valueOf(BankState.string(passenger, "passengerType"));
                amount += BankState.longOf(flight.getAsJsonObject(type.equals("CHILD") ? "childPrice"
                        : type.equals("INFANT") ? "infantPrice" : "adultPrice"), "net");
                seats += type.equals("INFANT") ? 0 : 1;
            }
            if (passengers.size() != asked) {
                throw new BankState.ApiError(400, "invalid.passengers", MSG_PASSENGERS);
            }
            if (seatsLeft(state, flight, BankState.longOf(offer, "departureDate")) < seats) {
                throw new BankState.ApiError(400, "no.seats", MSG_NO_SEATS);
            }
            long now = System.currentTimeMillis();
            JsonObject reservation = new JsonObject();
            reservation.addProperty("id", state.nextId());
            reservation.addProperty("reserveCode", "R" + BankCrypto.randomDigits(8));
            reservation.addProperty("referenceCode", referenceCode);
            reservation.addProperty("mobile", BankState.string(device, "mobile"));
            reservation.addProperty("reservatorMobile", BankState.string(request, "contactPhoneNumber"));
            // the app sends the contact e-mail as the fare basis
            reservation.addProperty("email", BankState.string(request, "fareBasis"));
            reservation.addProperty("amount", amount);
            reservation.addProperty("seats", seats);
            reservation.addProperty("reserveDate", now);
            reservation.addProperty("expireDate", now + BankState.longOf(flights(state), "reserveValidMinutes") * 60000L);
            reservation.addProperty("reservationStatus", "STARTED");
            reservation.add("passengers", passengers.deepCopy());
            flights(state).getAsJsonArray("reservations").add(reservation);
            keepPassengers(saved(state, device), passengers);

            JsonObject answer = BankState.ok();
            for (String field : new String[]{"amount", "expireDate", "reserveCode", "reserveDate", "reservatorMobile"}) {
                answer.add(field, reservation.get(field));
            }
            answer.addProperty("canceled", false);
            answer.add("flightDetail", details(state, offer));
            return answer;
        }
    }

    /** The user's saved passengers (kept from the reservations), a page of them. */
    static JsonObject passengers(BankState state, JsonObject device, int offset, int length) {
        synchronized (state) {
            JsonArray saved = saved(state, device);
            JsonArray items = new JsonArray();
            for (int i = offset; i < saved.size() && i < offset + length; i++) {
                items.add(saved.get(i).deepCopy());
            }
            JsonObject answer = BankState.ok();
            answer.add("items", items);
            return answer;
        }
    }

    /**
     * Starts the bank purchase of the user's reservation (by reserve code and reference code) for
     * its amount: the request is signed (hmac over T, amount, body and "sme-flightflight"). The
     * answer names the purchase: trace code and transaction serial.
     */
    static JsonObject initPurchase(BankState state, JsonObject device, long amount, String body, String hmac, String time) {
        synchronized (state) {
            if (!state.checkHmac(device, hmac, time + amount + body + "sme-flightflight")) {
                throw new BankState.ApiError(400, "invalid.signature", MSG_INVALID_SIGNATURE);
            }
            JsonObject request = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            JsonObject reservation = null;
            for (JsonElement element : flights(state).getAsJsonArray("reservations")) {
                JsonObject candidate = element.getAsJsonObject();
                if (candidate.get("reserveCode").getAsString().equals(BankState.string(request, "reserveCode"))
                        && candidate.get("referenceCode").getAsString().equals(BankState.string(request, "referenceId"))
                        && candidate.get("mobile").getAsString().equals(BankState.string(device, "mobile"))) {
                    reservation = candidate;
                }
            }
            if (reservation == null) {
                throw new BankState.ApiError(404, "reserve.not.found", MSG_RESERVE_NOT_FOUND);
            }
            payable(reservation);
            if (amount != BankState.longOf(reservation, "amount")) {
                throw new BankState.ApiError(400, "invalid.amount", MSG_INVALID_AMOUNT);
            }
            reservation.addProperty("traceCode", BankCrypto.randomDigits(12));
            reservation.addProperty("txSerial", "T" + state.nextId());
            reservation.addProperty("reservationStatus", "PAYMENT_STARTED");
            JsonObject answer = BankState.ok();
            answer.add("traceCode", reservation.get("traceCode"));
            answer.add("txSerial", reservation.get("txSerial"));
            return answer;
        }
    }

    /**
     * Completes the purchase named by txSerial and trace number: signed (HMac over T, trace
     * number, bank token, source and txPass), paid from the bank customer's own deposit (source)
     * with the customer's transfer password (txPass, encrypted with the user key). The amount
     * leaves the deposit with a statement row, and the tickets are issued; a refused payment
     * leaves the reservation PAYMENT_FAILED, to be paid again while it holds.
     */
    static JsonObject doPurchase(BankState state, JsonObject device, String txSerial, JsonObject request, String hmac, String time) {
        synchronized (state) {
            String traceNumber = BankState.string(request, "traceNumber");
            String bankToken = BankState.string(request, "bankToken");
            String source = BankState.string(request, "source");
            String txPass = BankState.string(request, "txPass");
            if (!state.checkHmac(device, hmac, time + traceNumber + bankToken + source + txPass)) {
                throw new BankState.ApiError(400, "invalid.signature", MSG_INVALID_SIGNATURE);
            }
            JsonObject reservation = null;
            for (JsonElement element : flights(state).getAsJsonArray("reservations")) {
                JsonObject candidate = element.getAsJsonObject();
                if (txSerial.equals(BankState.string(candidate, "txSerial")) && candidate.get("traceCode").getAsString().equals(traceNumber)
                        && "PAYMENT_STARTED".equals(BankState.string(candidate, "reservationStatus"))) {
                    reservation = candidate;
                }
            }
            if (reservation == null) {
                throw new BankState.ApiError(404, "reserve.not.found", MSG_RESERVE_NOT_FOUND);
            }
            payable(reservation);
            JsonObject customer = state.bankCustomer(bankToken);
            JsonObject deposit = state.depositOf(customer, source);
            try {
                state.checkTxPass(customer, BankCrypto.decrypt(txPass, state.userKey(device)));
                state.withdraw(deposit, BankState.longOf(reservation, "amount"),
                        "خرید بلیت هواپیما " + BankState.string(reservation, "reserveCode"));
            } catch (BankState.ApiError refused) {
                reservation.addProperty("reservationStatus", "PAYMENT_FAILED");
                throw refused;
            }
            reservation.addProperty("reservationStatus", "COMPLETED");
            reservation.addProperty("source", source);
            for (JsonElement passenger : reservation.getAsJsonArray("passengers")) {
                passenger.getAsJsonObject().addProperty("ticketNumber", BankCrypto.randomDigits(13));
            }
            return BankState.ok();
        }
    }

    /** The user's reservations, newest first, a page of them (page, size). */
    static JsonObject history(BankState state, JsonObject device, JsonObject request) {
        synchronized (state) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement element : flights(state).getAsJsonArray("reservations")) {
                if (element.getAsJsonObject().get("mobile").getAsString().equals(BankState.string(device, "mobile"))) {
                    mine.add(element.getAsJsonObject());
                }
            }
            Collections.reverse(mine);
            int size = intOf(request, "size");
            JsonArray items = new JsonArray();
            for (int i = intOf(request, "page") * size; i < mine.size() && items.size() < size; i++) {
                JsonObject reservation = mine.get(i);
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "amount", "expireDate", "reservationStatus", "reserveCode", "txSerial", "passengers"}) {
                    item.add(field, reservation.get(field) == null ? null : reservation.get(field).deepCopy());
                }
                item.add("detail", details(state, offer(state, reservation.get("referenceCode").getAsString())));
                items.add(item);
            }
            JsonObject answer = BankState.ok();
            answer.add("items", items);
            return answer;
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A reservation that can still be paid: not paid, not cancelled, not expired. */
    private static void payable(JsonObject reservation) {
        String status = BankState.string(reservation, "reservationStatus");
        if (!"STARTED".equals(status) && !"PAYMENT_FAILED".equals(status) && !"PAYMENT_STARTED".equals(status)) {
            throw new BankState.ApiError(400, "reserve.closed", MSG_RESERVE_NOT_FOUND);
        }
        if (System.currentTimeMillis() > BankState.longOf(reservation, "expireDate")) {
            throw new BankState.ApiError(400, "reserve.expired", MSG_RESERVE_EXPIRED);
        }
    }

    private static JsonObject offer(BankState state, String referenceCode) {
        for (JsonElement element : flights(state).getAsJsonArray("offers")) {
            if (element.getAsJsonObject().get("referenceCode").getAsString().equals(referenceCode)) {
                return element.getAsJsonObject();
            }
        }
        throw new BankState.ApiError(404, "flight.not.found", MSG_FLIGHT_NOT_FOUND);
    }

    private static JsonObject scheduled(BankState state, JsonObject offer) {
        for (JsonElement element : flights(state).getAsJsonArray("schedule")) {
            if (element.getAsJsonObject().get("flightNo").getAsString().equals(BankState.string(offer, "flightNo"))) {
                return element.getAsJsonObject();
            }
        }
        throw new BankState.ApiError(404, "flight.not.found", MSG_FLIGHT_NOT_FOUND);
    }

    /** The flight's departure on the day of the given time (the scheduled time of day). */
    private static long departure(JsonObject flight, long day) {
        String[] time = flight.get("time").getAsString().split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Capacity less the seats of the reservations on that flight and departure that still hold. */
    private static int seatsLeft(BankState state, JsonObject flight, long departure) {
        int left = intOf(flight, "capacity");
        long now = System.currentTimeMillis();
        for (JsonElement element : flights(state).getAsJsonArray("reservations")) {
            JsonObject reservation = element.getAsJsonObject();
            JsonObject offer = offer(state, reservation.get("referenceCode").getAsString());
            String status = BankState.string(reservation, "reservationStatus");
            boolean holds = "COMPLETED".equals(status) || now <= BankState.longOf(reservation, "expireDate");
            if (holds && BankState.string(offer, "flightNo").equals(BankState.string(flight, "flightNo"))
                    && BankState.longOf(offer, "departureDate") == departure) {
                left -= intOf(reservation, "seats");
            }
        }
        return left;
    }

    /** The offer as a flight of the search list. */
    private static JsonObject flight(BankState state, JsonObject offer) {
        JsonObject scheduled = scheduled(state, offer);
        JsonObject origin = place(state, BankState.string(scheduled, "origin"));
        JsonObject destination = place(state, BankState.string(scheduled, "destination"));
        JsonObject route = new JsonObject();
        route.add("airline", scheduled.get("airline").deepCopy());
        route.add("airplaneName", scheduled.get("airplaneName"));
        route.add("capacity", scheduled.get("capacity"));
        route.add("departureDate", offer.get("departureDate"));
        route.add("elapseTime", scheduled.get("elapseTime"));
        route.add("origin", origin);
        route.add("destination", destination);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject flight = new JsonObject();
        flight.add("referenceCode", offer.get("referenceCode"));
        flight.add("flightNo", scheduled.get("flightNo"));
        flight.addProperty("domestic", airport(state, BankState.string(scheduled, "destination")).get("domestic").getAsBoolean());
        flight.add("flightType", scheduled.get("flightType"));
        for (String field : new String[]{"adultPrice", "childPrice", "infantPrice"}) {
            flight.add(field, scheduled.get(field).deepCopy());
        }
        flight.add("bookingClass", scheduled.get("bookingClass"));
        flight.add("origin", origin.deepCopy());
        flight.add("destination", destination.deepCopy());
        flight.add("goingRoutes", routes);
        return flight;
    }

    /** The offer with its passenger counts, total price, rules and reservation status. */
    private static JsonObject details(BankState state, JsonObject offer) {
        JsonObject details = flight(state, offer);
        long net = 0;
        long tax = 0;
        for (String type : new String[]{"adult", "child", "infant"}) {
            JsonObject price = details.getAsJsonObject(type + "Price");
            net += BankState.longOf(price, "net") * intOf(offer, type + "Count");
            tax += BankState.longOf(price, "tax") * intOf(offer, type + "Count");
            details.add(type + "Count", offer.get(type + "Count"));
        }
        JsonObject price = new JsonObject();
        price.addProperty("net", net);
        price.addProperty("tax", tax);
        price.addProperty("actual", net + tax);
        details.add("price", price);
        JsonArray texts = new JsonArray();
        for (JsonElement rule : flights(state).getAsJsonArray("rules")) {
            JsonObject text = new JsonObject();
            text.add("text", rule);
            texts.add(text);
        }
        JsonObject rule = new JsonObject();
        rule.addProperty("type", "REFUND");
        rule.add("details", texts);
        JsonArray rules = new JsonArray();
        rules.add(rule);
        details.add("rules", rules);
        for (JsonElement element : flights(state).getAsJsonArray("reservations")) {
            if (element.getAsJsonObject().get("referenceCode").equals(offer.get("referenceCode"))) {
                details.add("reservationStatus", element.getAsJsonObject().get("reservationStatus"));
            }
        }
        return details;
    }

    /** {city, airport, iataCode} of an airport. */
    private static JsonObject place(BankState state, String iataCode) {
        JsonObject airport = airport(state, iataCode);
        JsonObject place = new JsonObject();
        place.add("city", airport.get("cityName"));
        place.add("airport", airport.get("name"));
        place.addProperty("iataCode", iataCode);
        return place;
    }

    private static JsonObject airport(BankState state, String iataCode) {
        for (JsonElement element : flights(state).getAsJsonArray("airports")) {
            if (element.getAsJsonObject().get("iataCode").getAsString().equals(iataCode)) {
                return element.getAsJsonObject();
            }
        }
        throw new BankState.ApiError(404, "airport.not.found", MSG_FLIGHT_NOT_FOUND);
    }

    /** The passengers the device's user has saved, by the user's mobile. */
    private static JsonArray saved(BankState state, JsonObject device) {
        JsonObject saved = flights(state).getAsJsonObject("savedPassengers");
        String mobile = BankState.string(device, "mobile");
        if (!saved.has(mobile)) {
            saved.add(mobile, new JsonArray());
        }
        return saved.getAsJsonArray(mobile);
    }

    /** Adds the passengers the user has not saved yet (by national code) to the user's saved ones. */
    private static void keepPassengers(JsonArray saved, JsonArray passengers) {
        for (JsonElement element : passengers) {
            String nationalCode = BankState.string(element.getAsJsonObject(), "nationalCode");
            boolean known = false;
            for (JsonElement kept : saved) {
                known |= nationalCode.equals(BankState.string(kept.getAsJsonObject(), "nationalCode"));
            }
            if (!known) {
                JsonObject passenger = element.getAsJsonObject().deepCopy();
                passenger.remove("id");
                passenger.remove("selected");
                saved.add(passenger);
            }
        }
    }

    private static int intOf(JsonObject object, String name) {
        return (int) BankState.longOf(object, name);
    }
}
