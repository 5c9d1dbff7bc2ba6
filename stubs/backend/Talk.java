// Stand-in for the app's backend, written from the app's calls alone: chats (ids, text and file messages, inboxes,
// unread counts), the community feed (comments), complaint and special-request threads with the super admin,
// and the training rooms (trainings, messages, tutors' training videos).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.*;

class Talk {

    static void register(Map<String, Route> r) {
        r.put("mobiles/getchatid", Talk::chatId);
        r.put("mobiles/getChatIdcustomerpainter", Talk::chatId);
        r.put("mobiles/getchatmessages", Talk::messages);
        r.put("mobiles/getchatmessagescustomerpainter", Talk::messages);
        r.put("mobiles/sendchatmessages", Talk::send);
        r.put("mobiles/sendchatmessagescustomerpainter", Talk::send);
        r.put("mobiles/sendChatFileMessage", Talk::send);
        r.put("mobiles/getchatusers", q -> contactIds(q.p("userid")).stream().map(id -> contactRow(q.p("userid"), id)).toList());
        r.put("mobiles/getchatmessageuserscustomer", q -> conversations(q.p("userid"), true));
        r.put("mobiles/getchatmessageusers", q -> conversations(q.p("userid"), false));
        r.put("mobiles/paintercountunreadcustomerpainterchat", q -> unreadChats(q.p("userid"), true));
        r.put("mobiles/paintercountunreadpainterchat", q -> unreadChats(q.p("userid"), false));

        r.put("mobiles/getpaintercomments", q -> comments);
        // The painters' and the customers' feeds both post here, under the author's id in painterid.
        r.put("mobiles/sendcommentmessages", q -> comment(q, painters.getOrDefault(q.p("painterid"), customers.get(q.p("painterid"))),
                "", q.p("painter_pix")));
        r.put("mobiles/tutorsendcommentmessages", q -> comment(q, tutors.get(q.p("tutorid")), "", ""));
        r.put("mobiles/deletecomment", q -> comments.removeIf(c -> c.s("commentid").equals(q.p("commentid")))
                ? ok("Comment deleted") : fail("Comment not found"));

        Desk complaintDesk = new Desk(complaints, "complaint", "complaints", "complainid", "Complain", "complainkeyid");
        r.put("mobiles/getcustomercomplain", complaintDesk::thread);
        r.put("mobiles/sendcomplain", q -> complaintDesk.post(q, false));
        r.put("mobiles/sendcomplain2", q -> complaintDesk.post(q, true));
        r.put("mobiles/getcomplainusers", complaintDesk::users);
        Desk requestDesk = new Desk(specialRequests, "specialrequest", "specialrequest", "specialrequestid", "SpecialRequest", "specialrequestkeyid");
        r.put("mobiles/getcustomerspecialrequest", requestDesk::thread);
        r.put("mobiles/sendspecialrequest", q -> requestDesk.post(q, false));
        r.put("mobiles/sendspecialrequest2", q -> requestDesk.post(q, true));
        r.put("mobiles/getspecialrequestusers", requestDesk::users);

        r.put("mobiles/registertutortraining", Talk::newTraining);
        r.put("mobiles/gettraininglist", q -> new ArrayList<>(trainings.values()));
        r.put("mobiles/gettrainingmessages", q -> trainingMessages.stream().filter(m -> m.s("trainingid").equals(q.p("trainingid"))).toList());
        r.put("mobiles/sendtrainingmessage", q -> trainingMessage(q, q.p("trainingmessage"), null, ""));
        r.put("mobiles/tutorsendtrainingfilemessage", q -> trainingMessage(q, q.p("caption"), q.file(), ""));
        r.put("mobiles/sendtrainingvideomessage", q -> trainingMessage(q, "", null, q.p("trainingvideo_url")));
        r.put("mobiles/deletetrainingmessage", q -> trainingMessages.removeIf(m -> m.s("trainingmessageid").equals(q.p("trainingmessageid")))
                ? ok("Training message deleted") : fail("Training message not found"));
        r.put("mobiles/uploadtrainingvideo", Talk::uploadTrainingVideo);
        r.put("mobiles/gettutorvideos", q -> gallery(tutorVideos, "tutorid", q.p("tutorid"), "videos"));
    }

    // ---- Chats: one chat per pair of users, whatever their roles ----

    static Object chatId(Req q) {
        String a = q.p("userid"), b = q.p("friendid");
        if (findUser(a) == null || findUser(b) == null) return obj("ChatId", "", "error", "User not found");
        if (a.equals(b)) return obj("ChatId", "", "error", "You cannot chat with yourself");
        for (Rec chat : chats.values()) {
            if (inChat(chat, a) && inChat(chat, b)) return obj("ChatId", chat.s("chatid"), "error", "");
        }
        Rec chat = rec("chatid", "CH" + rand(8), "usera", a, "userb", b, "created", now());
        chats.put(chat.s("chatid"), chat);
        return obj("ChatId", chat.s("chatid"), "error", "");
    }

    static boolean inChat(Rec chat, String id) {
        return chat.s("usera").equals(id) || chat.s("userb").equals(id);
    }

    static String other(Rec chat, String me) {
        return chat.s("usera").equals(me) ? chat.s("userb") : chat.s("usera");
    }

    static Rec chatBetween(String a, String b) {
        for (Rec chat : chats.values()) {
            if (inChat(chat, a) && inChat(chat, b)) return chat;
        }
        return null;
    }

    /** A customer↔painter chat (getchatmessageuserscustomer) rather than painter↔painter (getchatmessageusers). */
    static boolean withCustomer(Rec chat) {
        return customers.containsKey(chat.s("usera")) || customers.containsKey(chat.s("userb"));
    }

    /** The chat's messages, oldest first; Usecode "0" marks the asker's own. Reading marks them read. */
    static Object messages(Req q) {
        Rec chat = chats.get(q.p("chatid"));
        String me = q.p("userid");
        List<Rec> rows = new ArrayList<>();
        if (chat == null || !inChat(chat, me)) return rows;
        for (Rec m : chatMessages) {
            if (!m.s("chatid").equals(chat.s("chatid"))) continue;
            if (m.s("receiverid").equals(me)) m.put("read", "1");
            Rec row = pick(m, "ChatMessageId", "ChatMessage", "Timestamp", "ImageUrl", "VideoUrl", "AudioUrl", "FileUrl");
            row.put("Usecode", m.s("senderid").equals(me) ? "0" : "1");
            rows.add(row);
        }
        return rows;
    }

    /** Text message, or a file message when a file part came (sendChatFileMessage: caption is the text). */
    static Object send(Req q) throws Exception {
        Upload up = q.file();
        List<String> missing = new ArrayList<>();
        for (String k : List.of("userid", "friendid", "chatid")) {
            if (q.p(k).isEmpty()) missing.add(k);
        }
        if (up == null && q.p("message").isEmpty()) missing.add("message");
        if (!missing.isEmpty()) return obj("success", false, "message", "Missing fields", "missing_fields", missing);
        Rec chat = chats.get(q.p("chatid"));
        if (chat == null || !inChat(chat, q.p("userid")) || !inChat(chat, q.p("friendid"))) return fail("Unknown chat");
        Rec m = rec("ChatMessageId", "MSG" + rand(8), "chatid", chat.s("chatid"), "senderid", q.p("userid"),
                "receiverid", q.p("friendid"), "ChatMessage", up == null ? q.p("message") : q.p("caption"), "Timestamp", now(),
                "ImageUrl", "", "VideoUrl", "", "AudioUrl", "", "FileUrl", "", "read", "0");
        if (up != null) attach(m, up, "chatfiles", "ImageUrl", "VideoUrl", "AudioUrl", "FileUrl");
        chatMessages.add(m);
        return obj("success", true, "message", "Message sent", "missing_fields", List.of());
    }

    /** {last: text of the last message, time, unread: messages to me not yet read} of the chat between me and friend. */
    static Rec summary(Rec chat, String me) {
        Rec s = rec("last", "", "time", "", "unread", "0");
        if (chat == null) return s;
        int unread = 0;
        for (Rec m : chatMessages) {
            if (!m.s("chatid").equals(chat.s("chatid"))) continue;
            s.put("last", m.s("ChatMessage").isEmpty() ? "Attachment" : m.s("ChatMessage"));
            s.put("time", m.s("Timestamp"));
            if (m.s("receiverid").equals(me) && m.s("read").equals("0")) unread++;
        }
        s.put("unread", String.valueOf(unread));
        return s;
    }

    /** Recent conversations of me, newest first; UserId/UserName/UserPix are the other party. */
    static List<Map<String, Object>> conversations(String me, boolean customerChats) {
        Set<String> recent = new LinkedHashSet<>();
        for (int i = chatMessages.size() - 1; i >= 0; i--) recent.add(chatMessages.get(i).s("chatid"));
        Rec self = findUser(me);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : recent) {
            Rec chat = chats.get(id);
            if (chat == null || !inChat(chat, me) || withCustomer(chat) != customerChats) continue;
            Rec friend = findUser(other(chat, me));
            Rec s = summary(chat, me);
            rows.add(obj("ChatId", id, "UserId", other(chat, me), "UserPix", pixOf(friend), "UserName", fullName(friend),
                    "UserLastMessage", s.s("last"), "UserReadMessageStatus", number(s.s("unread")), "Timestamp", s.s("time"),
                    "FriendId", me, "FriendName", fullName(self), "FriendPix", pixOf(self)));
        }
        return rows;
    }

    static Object unreadChats(String me, boolean customerChats) {
        if (findUser(me) == null) return obj("success", false, "unreadchats", 0, "message", "User not found");
        long n = conversations(me, customerChats).stream().filter(c -> (Integer) c.get("UserReadMessageStatus") > 0).count();
        return obj("success", true, "unreadchats", n, "message", n + " chats with unread messages");
    }

    /** Everyone me is linked to: follows either way, chats. */
    static Set<String> contactIds(String me) {
        Set<String> ids = new LinkedHashSet<>();
        for (Rec f : follows) {
            if (f.s("followerid").equals(me)) ids.add(f.s("painterid"));
            if (f.s("painterid").equals(me)) ids.add(f.s("followerid"));
        }
        for (Rec chat : chats.values()) {
            if (inChat(chat, me)) ids.add(other(chat, me));
        }
        ids.removeIf(id -> findUser(id) == null);
        return ids;
    }

    static Rec contactRow(String me, String id) {
        Rec u = findUser(id);
        Rec s = summary(chatBetween(me, id), me);
        return rec("UserId", id, "UserName", fullName(u), "UserPix", pixOf(u),
                "LoginStatus", u.s("login_status").isEmpty() ? "0" : u.s("login_status"),
                "UnreadMessages", s.s("unread"), "LastMessage", s.s("last"), "Timestamp", s.s("time"));
    }



    // ---- Community feed ----

    static Rec commentRec(String commentid, Rec author, String name, String pix, String text) {
        String authorPix = pixOf(author);
        return rec("commentid", commentid.isEmpty() ? "CMT-" + rand(7) : commentid, "commentdatetime", now(), "imageid", "",
                "salescode", "0", "painterid", idOf(author), "paintername", name.isEmpty() ? fullName(author) : name,
                "painterpix", authorPix.isEmpty() ? pix : authorPix, "comments", text, "commentvideo_url", "",
                "commentimage_url", "", "commentaudio_url", "", "commentdoc_url", "", "file_url", "");
    }

    static Object comment(Req q, Rec author, String name, String pix) throws Exception {
        if (author == null) return fail("Please sign in first");
        Upload up = q.file();
        if (q.p("comments").isEmpty() && up == null) return fail("Enter a comment");
        Rec c = commentRec(q.p("commentid"), author, name, pix, q.p("comments"));
        if (up != null) attach(c, up, "errandcategoryimage", "commentimage_url", "commentvideo_url", "commentaudio_url", "file_url");
        comments.add(c);
        return ok("Comment posted");
    }

    // ---- Complaints and special requests: one thread per user key, answered by the super admin ----

    static class Desk {
        final List<Rec> list;
        // prefix of the row keys, key of the text, form field of the message id, label of the users list,
        // and the user's key field (also the query key of the thread).
        final String prefix, text, idField, label, userKey;

        Desk(List<Rec> list, String prefix, String text, String idField, String label, String userKey) {
            this.list = list;
            this.prefix = prefix;
            this.text = text;
            this.idField = idField;
            this.label = label;
            this.userKey = userKey;
        }

        Rec owner(String key) {
            if (key.isEmpty()) return null;
            for (Map<String, Rec> users : List.of(customers, painters)) {
                for (Rec u : users.values()) {
                    if (u.s(userKey).equals(key)) return u;
                }
            }
            return null;
        }

        Object thread(Req q) {
            return list.stream().filter(m -> m.s(prefix + "keyid").equals(q.p(userKey))).toList();
        }

        /** A user's message (admin false) or the super admin's reply (admin true; marks the thread read). */
        Object post(Req q, boolean admin) {
            String key = q.p(prefix + "keyid");
            if (owner(key) == null) return fail("Unknown thread");
            Rec sender = admin ? superadmins.get(q.p("customerid")) : findUser(q.p("customerid"));
            if (sender == null) return fail("Please sign in first");
            if (q.p(text).isEmpty()) return fail("Enter a message");
            String pix = pixOf(sender).isEmpty() ? q.p("customerpix") : pixOf(sender);
            String name = q.p("customername").isEmpty() ? fullName(sender) : q.p("customername");
            if (admin) {
                for (Rec m : list) {
                    if (m.s(prefix + "keyid").equals(key)) m.put("read_complain_status", "1");
                }
            }
            list.add(rec(prefix + "id", q.p(idField).isEmpty() ? rand(7) : q.p(idField), prefix + "keyid", key,
                    text, q.p(text), prefix + "datetime", now(), "userid", q.p("customerid"), "username", name,
                    "userpix", pix, "useremail", q.p("customeremail"), "usertelephone", q.p("customertelephone"),
                    prefix + "image_url", "", prefix + "video_url", "", prefix + "audio_url", "", prefix + "doc_url", "",
                    prefix + "file_url", "", "read_complain_status", admin ? "1" : "0"));
            return ok("Message sent");
        }

        /** The threads, newest first, for the admin's inbox. */
        Object users(Req q) {
            Set<String> keys = new LinkedHashSet<>();
            for (int i = list.size() - 1; i >= 0; i--) keys.add(list.get(i).s(prefix + "keyid"));
            List<Rec> rows = new ArrayList<>();
            for (String key : keys) {
                Rec u = owner(key);
                if (u == null) continue;
                Rec last = null;
                int unread = 0;
                for (Rec m : list) {
                    if (!m.s(prefix + "keyid").equals(key)) continue;
                    last = m;
                    if (m.s("read_complain_status").equals("0")) unread++;
                }
                rows.add(rec(label + "KeyId", key, "UserId", idOf(u), "UserName", fullName(u), "UserPix", pixOf(u),
                        "UserTelephone", u.s("telephone"), "UserEmail", u.s("email"), "LastMessage", last.s(text),
                        "Timestamp", last.s(prefix + "datetime"), "UnreadMessages", String.valueOf(unread),
                        "LoginStatus", u.s("login_status").isEmpty() ? "0" : u.s("login_status")));
            }
            return rows;
        }
    }

    // ---- Trainings ----

    static Object newTraining(Req q) {
        Rec tutor = tutors.get(q.p("facilitatorid"));
        if (tutor == null) return fail("Tutor not found");
        if (q.p("trainingtitle").isEmpty()) return fail("Enter the training title");
        String id = q.p("trainingid").isEmpty() ? rand(7) : q.p("trainingid");
        if (trainings.containsKey(id)) return fail("Please try again");
        trainings.put(id, rec("trainingid", id, "trainingtitle", q.p("trainingtitle"), "amount", q.p("amount"),
                "trainingdate", q.p("trainingdate"), "venue", q.p("venue"),
                "financial_implication_status", q.p("financial_implication_status"), "facilitatorid", tutor.s("tutorid"),
                "facilitatorname", q.p("facilitatorname").isEmpty() ? fullName(tutor) : q.p("facilitatorname"),
                "facilitatortelephone", q.p("facilitatortelephone"), "facilitatoremail", q.p("facilitatoremail"),
                "trainingbanner", "", "created", now()));
        return ok("Training registered");
    }

    /** A text, file or video-link message in a training room. */
    static Object trainingMessage(Req q, String text, Upload up, String videoUrl) throws Exception {
        Rec training = trainings.get(q.p("trainingid"));
        Rec user = findUser(q.p("userid"));
        if (training == null) return fail("Training not found");
        if (user == null) return fail("Please sign in first");
        if (text.isEmpty() && up == null && videoUrl.isEmpty()) return fail("Enter a message");
        String id = q.p("trainingmessageid");
        for (Rec m : trainingMessages) {
            if (m.s("trainingmessageid").equals(id)) id = "";
        }
        Rec m = rec("trainingmessageid", id.isEmpty() ? "TM-" + rand(8) : id, "trainingid", training.s("trainingid"),
                "userid", idOf(user), "trainingmessage", text,
                "username", q.p("username").isEmpty() ? fullName(user) : q.p("username"),
                "userpix", pixOf(user).isEmpty() ? q.p("userpix") : pixOf(user), "trainingdatetime", now(),
                "trainingimage_url", "", "trainingvideo_url", videoUrl, "trainingfile_url", "", "trainingaudio_url", "",
                "trainingdoc_url", "");
        if (up != null) attach(m, up, "errandcategoryimage", "trainingimage_url", "trainingvideo_url", "trainingaudio_url", "trainingfile_url");
        trainingMessages.add(m);
        return obj("success", true, "message", "Message sent", "missing_fields", List.of());
    }

    static Object uploadTrainingVideo(Req q) throws Exception {
        Rec tutor = tutors.get(q.p("userid"));
        Upload up = q.file();
        if (tutor == null) return fail("Tutor not found");
        if (up == null) return fail("No video received");
        if (q.p("video_title").isEmpty()) return fail("Enter the video title");
        String url = url("trainingvideos", save("trainingvideos", up.filename, up.data));
        tutorVideos.add(rec("tutorid", tutor.s("tutorid"), "videoid", q.p("videoid").isEmpty() ? rand(7) : q.p("videoid"),
                "videotitle", q.p("video_title"), "video_url", url, "uploaded_at", now()));
        return obj("success", true, "message", "Video uploaded", "video_url", url, "videoUrl", url);
    }
}
