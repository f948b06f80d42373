#!/usr/bin/env python3
"""Stands in for the app's backend and its sign-in server: a small HTTP server on this machine.

It keeps its data in memory, starting from seed.json, and does each endpoint's work from the
request. Bodies are the JSON shapes of the app's own request and response classes. Python 3.11
standard library only. Start: python3 stubs/backend/server.py --port 8080 [--seed FILE]
"""
import argparse, copy, json, re, secrets, struct, threading, time
from html import escape
from datetime import date, datetime, time as dtime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, urlencode, urlsplit
from zoneinfo import ZoneInfo

# The clubs' zone: the backend's days, weeks and clock times are those of Amsterdam, as the app's, whatever the machine's zone.
LOCAL = ZoneInfo("Europe/Amsterdam")


class Fail(Exception):
    def __init__(self, status, body):
        super().__init__(status)
        self.status, self.body = status, body


def error(status, message, error_class=None, content=None):
    """The backend's usual error body (app.client.ErrorResponse)."""
    return Fail(status, {"status": {"message": message, "error_class": error_class}, "content": content})


def oauth_error(status, code, description):
    """The OAuth error body (app.client.AnotherErrorResponse)."""
    return Fail(status, {"error": code, "error_description": description, "revoke_reason": None})


def iso(dt):
    return dt.astimezone(timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ") if dt else None


def now():
    return datetime.now(LOCAL).replace(microsecond=0)


def today():
    return now().date()


def at(day, hhmm):
    return datetime.combine(day, dtime.fromisoformat(hhmm), LOCAL)


def week_start(d):
    return d - timedelta(days=d.weekday())


class Backend:
    def __init__(self, seed):
        self.s = seed
        self.m = seed["member"]
        self.who, self.base = self.m, ""  # the member last logged in through the login page; the URL the app calls
        self.lock = threading.Lock()
        self.tokens, self.refresh, self.codes, self.push_tokens = {}, {}, {}, set()
        hour = now().replace(minute=0, second=0)  # lessons with in_hours start that many whole hours after it
        today = hour.date()
        self.venues = {v["uuid"]: v for v in seed["venues"]}
        self.activities = {a["id"]: a for a in seed["activities"]}
        self.exercises = {e["id"]: e for e in seed["exercises"]}
        self.templates = {t["id"]: t for t in seed["workout_templates"]}
        self.videos = {v["id"]: v for v in seed["videos"]}
        self.series = {x["id"]: x for x in seed["series"]}
        self.lessons = {}
        for lesson in seed["lessons"]:
            for week in range(1 + (seed["repeat_weeks"] if lesson["day"] >= 0 else 0)):
                lid = lesson["id"] + (f"-w{week}" if week else "")
                day = today + timedelta(days=lesson["day"] + 7 * week)
                start = hour + (day - today) + timedelta(hours=lesson["in_hours"]) if "in_hours" in lesson else at(day, lesson["time"])
                self.lessons[lid] = dict(lesson, id=lid, start=start)
        self.bookings = {i: {"child_ages": None} for i in seed["bookings"]}
        for lesson in self.lessons.values():
            if lesson.get("attended"):
                self.bookings[lesson["id"]] = {"child_ages": None}
            lesson["taken"] += lesson["id"] in self.bookings
        self.checkins = [{"id": c["id"], "venue": c["venue"],
                          "in": at(today - timedelta(days=c["days_ago"]), c["time"]),
                          "out": at(today - timedelta(days=c["days_ago"]), c["time"]) + timedelta(minutes=c["minutes"])}
                         for c in self.m["checkins"]]
        self.friends = copy.deepcopy(self.m["friendships"])
        self.workouts, self.answered_forms, self.checkout_answers = {}, {}, []
        self.favorites = {"workout": {}, "video": {}, "series": {}}
        self.views, self.seen_awards, self.series_started = {}, set(), {}

    # ---- sign-in ----------------------------------------------------------------------------
    def issue(self, kind, with_refresh=True):
        token, life = secrets.token_urlsafe(24), self.s["token_lifetime_seconds"]
        self.tokens[token] = {"kind": kind, "exp": time.time() + life}
        body = {"access_token": token, "token_type": "Bearer", "expires_in": life, "scope": "read write",
                "created_at": int(time.time())}
        if with_refresh:
            rt = secrets.token_urlsafe(24)
            self.refresh[rt] = token
            body["refresh_token"] = rt
        return body

    def caller(self, headers):
        auth = headers.get("Authorization") or ""
        entry = self.tokens.get(auth[7:]) if auth.startswith("Bearer ") else None
        if entry is None:
            raise oauth_error(401, "invalid_token", "Missing or unknown access token")
        if entry["exp"] < time.time():
            raise oauth_error(401, "invalid_token", "The access token expired")
        return entry["kind"]

    def oauth_token(self, b):
        grant = b.get("grant_type")
        if b.get("client_id") not in (None, self.s["oauth_client_id"]):
            raise oauth_error(401, "invalid_client", "Unknown client")
        if grant == "client_credentials":
            return self.issue("guest", with_refresh=False)
        if grant == "authorization_code":
            code = self.codes.pop(b.get("code"), None)
            if code is None or code["exp"] < time.time():
                raise oauth_error(400, "invalid_grant", "The authorization code is invalid or expired")
            self.who = code["member"]
            return self.issue("member")
        if grant == "refresh_token":
            old = self.refresh.pop(b.get("refresh_token"), None)
            if old is None:
                raise oauth_error(400, "invalid_grant", "The refresh token is invalid")
            self.tokens.pop(old, None)
            return self.issue("member")
        raise oauth_error(400, "unsupported_grant_type", f"Grant type {grant} is not supported")

    def revoke(self, b):
        token = b.get("token")
        self.tokens.pop(self.refresh.pop(token, None), None)
        self.tokens.pop(token, None)
        return {}

    def authorize(self, q, form=None):
        """The login page the app's web view opens; a right e-mail and password redirect with a code."""
        f = form or q
        if f.get("client_id") != self.s["oauth_client_id"] or not f.get("redirect_uri"):
            raise oauth_error(400, "invalid_request", "Unknown client or no redirect_uri")
        # A member logs in with e-mail and password, or with the login token of a magic link sent by e-mail.
        member = next((m for m in [self.m] + self.s["other_members"] if form and (
            form.get("email") == m["email"] and form.get("password") == m["password"] or
            form.get("login_token") and form.get("login_token") == m.get("login_token"))), None)
        if member:
            code = secrets.token_urlsafe(16)
            self.codes[code] = {"exp": time.time() + 600, "member": member}
            return 302, f["redirect_uri"] + "?" + urlencode({"code": code, "state": f.get("state", "")})
        hidden = "".join(f'<input type="hidden" name="{k}" value="{escape(f.get(k, ""))}">'
                         for k in ("client_id", "redirect_uri", "state", "scope", "login_token"))
        wrong = "<p>E-mail or password is wrong.</p>" if form else ""
        return 200, (f'<html><body><form method="post" action="/oauth/authorize">{wrong}{hidden}'
                     '<input name="email" type="email"><input name="password" type="password">'
                     '<button type="submit">Log in</button></form></body></html>')

    def legacy_login(self, b):
        if b.get("memberid") != self.m["profile"]["membershipnumber"] or \
                (b.get("postcode") or "").replace(" ", "").upper() != self.m["postcode"]:
            raise error(404, "Membership number and postcode do not match", "InvalidCredentials")
        if not self.m["legacy_login"]:
            contract = (self.m["contracts"] or [{}])[0]
            raise error(401, "Log in with your e-mail address", "UserMustLoginViaEmail",
                        {"email": self.m["email"], "start_date": contract.get("start_date"),
                         "end_date": contract.get("end_date")})
        if not b.get("terms_accepted"):
            raise error(422, "Accept the terms to log in", "TermsNotAccepted")
        return wrap(self.user(self.issue("member")["access_token"]))

    # ---- profile, membership, invoices, friends, push ----------------------------------------
    def user(self, session_id=""):
        w = self.who
        p = dict(self.m["profile"], **w["profile"])
        # An address not verified yet comes with the page that verifies it.
        verified = w["email_verified_at"]
        return dict(p, email={"address": w["email"], "status": "verified" if verified else "should_confirm",
                                              "url": None if verified else self.base + "/email", "verified_at": verified},
                    sessionid=session_id, contracts=self.m["contracts"],
                    is_checkedin=any(c["out"] is None for c in self.checkins))

    def set_weekly_goal(self, b):
        goal = b.get("weekly_goal")
        if not isinstance(goal, int) or not 0 <= goal <= 7:
            raise error(422, "The weekly goal is 0 to 7 trainings", "InvalidWeeklyGoal")
        self.m["profile"]["weekly_goal"] = goal
        return self.user()

    def membership(self):
        venue = self.venues[self.m["profile"]["venueid"]]
        return {"extend_offer": self.m["extend_offer"], "available_extras": self.m["available_extras"],
                "contracts": self.m["memberships"],
                "user": {"membership_number": self.m["profile"]["membershipnumber"],
                         "venue": {"id": venue["uuid"], "name": venue["name"]}}}

    def invoice(self, iid):
        for inv in self.s["invoices"]:
            if inv["id"] == iid:
                return inv
        raise error(404, f"No invoice {iid}")

    def invoices(self):
        keys = ("id", "display_name", "description", "due_date", "amount_gross", "status")
        items = sorted(self.s["invoices"], key=lambda i: i["due_date"], reverse=True)
        return {"invoices": [{k: i[k] for k in keys} for i in items]}

    def friendships(self):
        used = sum(1 for f in self.friends if f.get("invited_this_year", True))
        end_of_year = date(today().year, 12, 31)
        return {"invites_left": max(0, self.m["invites_per_year"] - used),
                "days_left": (end_of_year - today()).days,
                "friendships": [{k: f[k] for k in ("id", "name", "email", "status")} for f in self.friends]}

    def friend(self, fid):
        for f in self.friends:
            if f["id"] == fid:
                return f
        raise error(404, f"No friendship {fid}")

    def add_friend(self, b):
        if self.friendships()["invites_left"] == 0:
            raise error(422, "No invites left this year", "NoInvitesLeft")
        if not b.get("name") or "@" not in (b.get("email") or ""):
            raise error(422, "A name and an e-mail address are needed", "InvalidFriend")
        self.friends.append({"id": "f" + secrets.token_hex(4), "name": b["name"], "email": b["email"],
                             "status": "pending", "invited_at": iso(now())})
        return self.friendships()

    def renew_friend(self, fid, b):
        f = self.friend(fid)
        f.update(status="pending", invited_at=iso(now()), email=b.get("email") or f["email"])
        return self.friendships()

    def invite_friend(self, b):
        f = self.friend(b.get("friendship"))
        if f["status"] == "accepted":
            raise error(409, f"{f['name']} has accepted already")
        f.update(status="pending", invited_at=iso(now()))
        return self.friendships()

    def remove_friend(self, fid):
        self.friends.remove(self.friend(fid))
        return self.friendships()

    def push_settings(self, b=None):
        ps = self.m["push_settings"]
        if b is not None:
            ps.update({k: bool(b[k]) for k in ps if k in b})
        return ps

    def feedback_forms(self):
        return {"feedback_forms": [f for f in self.s["feedback_forms"] if f["id"] not in self.answered_forms]}

    def add_feedback(self, fid, b):
        if fid not in {f["id"] for f in self.s["feedback_forms"]}:
            raise error(404, f"No feedback form {fid}")
        self.answered_forms[fid] = {"rating": b.get("rating"), "comment": b.get("comment")}
        return {}

    # ---- clubs and lessons -------------------------------------------------------------------
    def venue_list(self):
        return [{k: v[k] for k in ("uuid", "name", "phone_number", "disabled_details")} for v in self.s["venues"]]

    def venue_details(self, vid):
        v = self.venues.get(vid)
        if v is None:
            raise error(404, f"No club {vid}")
        t = now()
        opened, closes = at(t.date(), v["open_from"]), at(t.date(), v["open_to"])
        first = opened.hour
        data = [{"hour": first + i, "value": u} for i, u in enumerate(v["utilisation"])]
        current = next((d["value"] for d in data if d["hour"] == t.hour), None)
        is_open = opened <= t < closes and not v["disabled_details"]
        crowd = "Closed" if not is_open else "Quiet" if (current or 0) < 30 else "Busy" if current > 65 else "Fairly busy"
        return {"id": v["uuid"], "name": v["name"], "header_image_url": v["header_image_url"],
                "projected_utilisation": {"is_open": is_open, "data": data, "labels": {
                    "currently": crowd, "utilization_now": f"{current}%" if is_open and current is not None else None,
                    "open_time": f"Open from {v['open_from']} to {v['open_to']}"}},
                "specialists": v["specialists"]}

    def lesson_json(self, lesson):
        v, ct = self.venues[lesson["venue"]], self.s["class_types"][lesson["class_type"]]
        start, cap = lesson["start"], lesson["capacity"]
        spots = cap - lesson["taken"]
        pre, post = start - timedelta(minutes=30), start + timedelta(minutes=15)
        return {
            "id": lesson["id"], "venueName": v["name"], "venueId": v["uuid"],
            "startTimestamp": int(start.timestamp()), "preCheckinTimestamp": int(pre.timestamp()),
            "postCheckinTimestamp": int(post.timestamp()), "startTime": iso(start), "preCheckinTime": iso(pre),
            "postCheckinTime": iso(post), "durationSeconds": lesson["minutes"] * 60, "instructor": lesson["instructor"],
            "activity": self.lesson_activity(lesson), "status": "CANCELED" if lesson.get("canceled") else "FULL" if spots <= 0 else "AVAILABLE",
            "booked": lesson["id"] in self.bookings, "classType": lesson["class_type"], "classTypeIcon": ct["icon"],
            "classTypeBiggerIcon": ct["bigger_icon"], "classTypeLabel": ct["label"], "spotsAvailable": max(spots, 0),
            "capacity": cap, "availability_percentage": max(spots, 0) * 100 // cap,
            "availability_text": "Full" if spots <= 0 else f"{spots} spots left", "roomname": lesson["room"],
            "venueProjectedUtilisation": self.venue_details(v["uuid"])["projected_utilisation"]["data"],
            "houseRulesUrl": None, "venueOpeningHours": {"open_from": v["open_from"], "open_to": v["open_to"]},
            "childAges": self.bookings.get(lesson["id"], {}).get("child_ages"), "subtitle": None,
        }

    def lesson_activity(self, lesson):
        """The class's activity, its category given as the schedule shows it (its label)."""
        a = self.activities[lesson["activity"]]
        label = next((c["label"] for c in self.s["schedule_categories"] if c["category"] == a["category"]), a["category"])
        return {**a, "category": label}

    def upcoming(self):
        return sorted((x for x in self.lessons.values() if x["start"] > now()), key=lambda x: x["start"])

    def lessons_query(self, q, who="member"):
        if "booked" in q:  # the bookings kept are the member's; a guest cannot book
            found = [x for x in self.upcoming() if x["id"] in self.bookings and who == "member"]
        elif "identifiers" in q:
            ids = set(q["identifiers"].split(","))
            found = [x for x in self.upcoming() if x["venue"] == q.get("venueId", x["venue"])
                     and (x["id"] in ids or x["activity"] in ids)]
        else:
            found = [x for x in self.upcoming() if x["venue"] == q.get("venueId", x["venue"])
                     and q.get("scheduled_class_type") in (None, x["class_type"], x["activity"])]
        return wrap({"lessons": [self.lesson_json(x) for x in found]})

    def lesson(self, lid):
        lesson = self.lessons.get(lid)
        if lesson is None:
            raise error(404, f"No lesson {lid}")
        return lesson

    def book(self, b):
        lesson = self.lesson(b.get("id"))
        if lesson["start"] <= now():
            raise error(422, "This lesson has started", "LessonStarted")
        if lesson.get("canceled"):
            raise error(422, "This lesson is canceled", "LessonCanceled")
        if lesson["id"] in self.bookings:
            raise error(409, "You booked this lesson already", "AlreadyBooked")
        if lesson["taken"] >= lesson["capacity"]:
            raise error(409, "This lesson is full", "LessonFull")
        lesson["taken"] += 1
        self.bookings[lesson["id"]] = {"child_ages": b.get("child_ages")}
        return wrap(self.lesson_json(lesson))

    def cancel(self, b):
        lesson = self.lesson(b.get("id"))
        if self.bookings.pop(lesson["id"], None) is None:
            raise error(404, "You have not booked this lesson", "NotBooked")
        lesson["taken"] -= 1
        return wrap(self.lesson_json(lesson))

    def update_booking(self, b):
        old, new = self.lesson(b.get("old_id")), self.lesson(b.get("new_id"))
        if old["id"] not in self.bookings:
            raise error(404, "You have not booked this lesson", "NotBooked")
        result = self.book({"id": new["id"], "child_ages": self.bookings[old["id"]]["child_ages"]})
        self.cancel({"id": old["id"]})
        return result

    def schedule(self, q):
        venues = set(filter(None, q.get("venues", "").split(",")))
        day = date.fromisoformat(q["date"]) if q.get("date") else today()
        cat, text = q.get("category"), (q.get("query") or "").lower()
        full_out = q.get("exclude_fully_booked") == "true"
        found = []
        for x in self.upcoming():
            a = self.activities[x["activity"]]
            if (venues and x["venue"] not in venues) or x["start"].date() != day or (cat and a["category"] != cat) \
                    or (full_out and x["taken"] >= x["capacity"]) \
                    or (text and text not in f"{a['name']} {x['instructor'] or ''}".lower()):
                continue
            found.append(self.lesson_json(x))
        # The entry with no category stands for all classes: chosen while no category is.
        cats = [{"category": c["category"], "label": c["label"], "short_label": c["short_label"], "icon": c["icon"],
                 "bigger_icon": c["bigger_icon"], "selected": c["category"] == (cat or "")} for c in self.s["schedule_categories"]]
        return {"filter": {"categories": cats}, "lessons": found,
                "no_results": None if found else "No lessons match your choice on this day."}

    def previous_class_types(self, who="member"):
        """Per club, the kinds of class (activity) the member attended, for booking them again."""
        counts = {}
        for x in self.lessons.values():
            if x["id"] in self.bookings and x["start"] < now() and who == "member":  # a guest attended none
                counts[(x["venue"], x["activity"])] = counts.get((x["venue"], x["activity"]), 0) + 1
        # class_count is what the app shows as the number of upcoming classes of that kind there.
        upcoming = lambda v, a: sum(1 for x in self.upcoming() if x["venue"] == v and x["activity"] == a)
        return {"scheduled_class_types": [
            {"venue": {"id": v, "name": self.venues[v]["name"]}, "class_count": upcoming(v, a),
             "scheduled_class_type": {"id": a, "name": self.activities[a]["name"], "photo_url": self.activities[a]["imageUrl"]}}
            for (v, a), n in sorted(counts.items(), key=lambda kv: -kv[1])]}

    def widget(self):
        booked = [x for x in self.upcoming() if x["id"] in self.bookings]
        if booked:
            return {"text": None, "scheduled_class": self.lesson_json(booked[0])}
        open_in = next((c for c in self.checkins if c["out"] is None), None)
        text = f"Checked in at {self.venues[open_in['venue']]['name']}" if open_in else "No lessons booked"
        return {"text": text, "scheduled_class": None}

    # ---- QR check-in -------------------------------------------------------------------------
    def qr_scan(self, b):
        venue = next((v for v, code in self.s["qr_codes"].items() if code == b.get("qr_code")), None)
        reply = {"show_yanga_promo": False, "background_color": None, "workout": None, "feedback": None,
                 "background_url": None, "confetti": False, "refresh_user_profile": False, "action": None}
        if venue is None or self.venues[venue]["disabled_details"]:
            return dict(reply, page="error", body="This QR code is not known at an open club.", icon="error",
                        background_color="#B71C1C")
        name, open_in = self.venues[venue]["name"], next((c for c in self.checkins if c["out"] is None), None)
        if open_in and open_in["venue"] == venue:
            open_in["out"] = now()
            form = dict(self.s["checkout_form"], venue_name=name)
            return dict(reply, page="checkout", body=f"See you soon at {name}!", icon="ok", feedback=form,
                        refresh_user_profile=True, background_color="#1565C0")
        if open_in:
            open_in["out"] = now()
        self.checkins.append({"id": "c" + secrets.token_hex(4), "venue": venue, "in": now(), "out": None})
        first = len(self.checkins) == 1
        return dict(reply, page="checkin", body=f"Welcome at {name}!", icon="ok", confetti=first,
                    refresh_user_profile=True, show_yanga_promo=not self.m["profile"]["has_yanga"],
                    background_color="#2E7D32")

    def checkout_feedback(self, b):
        if b.get("id") != self.s["checkout_form"]["id"]:
            raise error(404, f"No feedback form {b.get('id')}")
        self.checkout_answers.append({"at": iso(now()), "response": b.get("response", [])})
        return {}

    # ---- workouts ----------------------------------------------------------------------------
    def exercise(self, eid):
        e = self.exercises[eid]
        return {k: v for k, v in e.items() if k != "swap_for"}

    @staticmethod
    def seconds(e):
        return (e["duration"] or (e["repeat"] or 0) * (e["repetitionDurationSeconds"] or 3)) + (e["rest"] or 0)

    def template(self, tid):
        t = self.templates.get(tid)
        if t is None:
            raise error(404, f"No workout {tid}")
        return t

    def instance(self, wid):
        w = self.workouts.get(wid) or next((x for x in reversed(self.workouts.values()) if x["template"] == wid), None)  # a template's id: its latest run
        if w is None:
            raise error(404, f"No workout {wid}")
        return w

    def workout_json(self, tid, w=None, groups=True):
        t = self.template(tid)
        done = [x for x in self.workouts.values() if x["template"] == tid and x["status"] == "completed"]
        performed = [x.get("completed_at") or x.get("started_at") for x in self.workouts.values() if x["template"] == tid]
        gs = (w or t)["groups"]
        return {
            "type": t["type"], "id": w and w["id"], "status": w["status"] if w else "recommended",
            "isLocked": t["isLocked"], "is_home_workout": t["is_home_workout"], "scheduled_for": None,
            "name": t["name"], "description": t["description"], "durationSeconds": t["durationSeconds"],
            "category": t["category"], "subcategory": t["subcategory"], "imageUrl": t["imageUrl"],
            "exercise_groups": [{"id": f"{(w or t)['id']}-{g}", "type": g, "exercises": [self.exercise(e) for e in es],
                                 "durationSeconds": sum(self.seconds(self.exercises[e]) for e in es)}
                                for g, es in gs.items()] if groups else None,
            "is_favorite": tid in self.favorites["workout"], "workout_template_id": tid,
            "favorite_date": self.favorites["workout"].get(tid), "proficiency": t["proficiency"],
            "machines": t["machines"], "equipments": t["equipments"], "locations": t["locations"],
            "completed_at": (w or {}).get("completed_at") or max((x["completed_at"] for x in done), default=None),
            "completed_count": len(done), "last_performed_at": max(filter(None, performed), default=None),
        }

    def open_template(self, tid, q):
        self.template(tid)
        w = next((x for x in self.workouts.values() if x["template"] == tid and x["status"] != "completed"), None)
        if w is None:
            wid = "w" + secrets.token_hex(4)
            w = self.workouts[wid] = {"id": wid, "template": tid, "status": "recommended",
                                      "groups": copy.deepcopy(self.templates[tid]["groups"]),
                                      "series": q.get("workout_series_id")}
        if q.get("workout_series_id") in self.series:
            self.series_started.setdefault(q["workout_series_id"], iso(now()))
        return self.workout_json(tid, w)

    def user_workouts(self):
        out = []
        for tid in self.templates:
            mine = [w for w in self.workouts.values() if w["template"] == tid]
            out.append(self.workout_json(tid, mine[-1] if mine else None, groups=False))
        return {"workouts": out}

    def put_workout(self, wid, b):
        w = self.instance(wid)
        if b.get("status") in ("recommended", "in_progress", "completed"):
            w["status"] = b["status"]
        return self.workout_json(w["template"], w)

    def swap_exercise(self, wid, b):
        w, eid = self.instance(wid), b.get("exercise_id")
        group = next((es for es in w["groups"].values() if eid in es), None)
        if group is None:
            raise error(404, f"Exercise {eid} is not in this workout")
        old = self.exercises[eid]
        new = old.get("swap_for") or next((e for e, x in self.exercises.items() if e not in group
                                           and x["type"] == old["type"]), None)
        if new is None:
            raise error(422, "No other exercise fits here", "NoAlternative")
        group[group.index(eid)] = new
        t = self.template(w["template"])
        return {"id": w["id"], "status": w["status"], "title": t["name"], "description": t["description"],
                "image": t["imageUrl"], "category": t["category"], "subcategory": t["subcategory"],
                "is_favorite": w["template"] in self.favorites["workout"], "is_custom": True,
                "duration": t["durationSeconds"], "activity": None,
                "exercise_groups": self.workout_json(w["template"], w)["exercise_groups"]}

    def stats(self, w):
        ids = [e for es in w["groups"].values() for e in es if e not in w.get("skipped", ())]
        muscles = sorted({m for e in ids for m in self.exercises[e]["muscles"]})
        return {"durationSeconds": sum(self.seconds(self.exercises[e]) for e in ids),
                "calories_burned": self.templates[w["template"]]["calories"], "exercise_count": len(ids),
                "targeted_muscles": muscles, "targeted_muscles_image": self.s["muscle_images"]}

    def workout_feedback(self, wid, b):
        w = self.instance(wid)
        if "difficulty_level" in b:
            w["feedback"] = b
            return {}
        if b.get("status") == "in_progress":
            w.update(status="in_progress", started_at=w.get("started_at") or iso(now()))
            return {}
        if b.get("status") == "completed" or "exercise_feedback" in b or "completed_at" in b:  # the app leaves defaults (status, an empty list) out
            w.update(status="completed", completed_at=b.get("completed_at") or iso(now()),
                     skipped=[f["id"] for f in b.get("exercise_feedback", []) if f.get("user_skipped")],
                     deferred=[f["id"] for f in b.get("exercise_feedback", []) if f.get("user_deferred")])
            return self.stats(w)
        raise error(422, "Give a status or feedback", "InvalidFeedback")

    # ---- videos, series, programmes, categories ----------------------------------------------
    def video(self, vid):
        v = self.videos.get(vid)
        if v is None:
            raise error(404, f"No video {vid}")
        seen = self.views.get(vid, {})
        keys = ("id", "name", "description", "duration", "thumbnail_url", "video_url_hls", "video_url_dash",
                "category", "categories", "subcategory", "proficiency", "proficiencies", "language", "recommended",
                "created_at", "targeted_muscles", "machines", "equipments")
        return dict({k: v[k] for k in keys}, is_favorite=vid in self.favorites["video"],
                    video_url_dash=self.base + v["video_url_dash"] if v["video_url_dash"].startswith("/") else v["video_url_dash"],
                    favorite_date=self.favorites["video"].get(vid), completed_at=seen.get("completed_at"),
                    total_view_time=seen.get("total_view_time"), targeted_muscles_image=self.s["muscle_images"],
                    completed_count=seen.get("completed_count"))

    def stream(self, vid, part=None):
        """The CDN's DASH stream of a video: silence of its duration (minutes), 16-bit PCM mono in fragmented MP4,
        a segment of ten one-second samples each."""
        seconds, rate = self.video(vid)["duration"] * 60, 8000
        if part is None:
            return 200, f'''<?xml version="1.0"?><MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" \
profiles="urn:mpeg:dash:profile:isoff-live:2011" minBufferTime="PT2S" mediaPresentationDuration="PT{seconds}S"><Period>\
<AdaptationSet contentType="audio" mimeType="audio/mp4"><Representation id="pcm" bandwidth="{rate * 16}" \
audioSamplingRate="{rate}"><SegmentTemplate timescale="{rate}" duration="{rate * 10}" startNumber="1" \
initialization="{vid}/init.mp4" media="{vid}/$Number$.mp4"/></Representation></AdaptationSet></Period></MPD>''', "application/dash+xml"
        box = lambda kind, *data: struct.pack(">I4s", 8 + sum(map(len, data)), kind.encode()) + b"".join(data)
        full = lambda kind, flags, *data: box(kind, struct.pack(">I", flags), *data)
        if part == "init":
            matrix = struct.pack(">9I", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
            sowt = box("sowt", struct.pack(">6xHQHHHHI", 1, 0, 1, 16, 0, 0, rate << 16))
            stbl = box("stbl", full("stsd", 0, struct.pack(">I", 1), sowt), *(full(k, 0, d) for k, d in (
                ("stts", bytes(4)), ("stsc", bytes(4)), ("stsz", struct.pack(">II", 2, 0)), ("stco", bytes(4)))))
            minf = box("minf", full("smhd", 0, bytes(4)), box("dinf", full("dref", 0, struct.pack(">I", 1), full("url ", 1))), stbl)
            mdia = box("mdia", full("mdhd", 0, struct.pack(">IIIIHH", 0, 0, rate, 0, 0x55C4, 0)),
                       full("hdlr", 0, struct.pack(">I4s12x", 0, b"soun"), b"Silence\0"), minf)
            trak = box("trak", full("tkhd", 3, struct.pack(">5I8xhhhH", 0, 0, 1, 0, 0, 0, 0, 0x100, 0), matrix, bytes(8)), mdia)
            mvhd = full("mvhd", 0, struct.pack(">5IH10x", 0, 0, rate, 0, 0x10000, 0x100), matrix, bytes(24), struct.pack(">I", 2))
            data = box("ftyp", b"iso6", bytes(4), b"iso6dash") + box("moov", mvhd, trak, box("mvex", full("trex", 0, struct.pack(">5I", 1, 1, 0, 0, 0))))
            return 200, data, "video/mp4"
        n = int(part)
        count = min(10, seconds - (n - 1) * 10)
        if n < 1 or count < 1:
            raise error(404, f"No segment {n} of video {vid}")
        moof = lambda offset: box("moof", full("mfhd", 0, struct.pack(">I", n)), box(
            "traf", full("tfhd", 0x20000, struct.pack(">I", 1)), full("tfdt", 1 << 24, struct.pack(">Q", (n - 1) * 10 * rate)),
            full("trun", 0x301, struct.pack(">Ii", count, offset), struct.pack(">II", rate, rate * 2) * count)))
        return 200, moof(len(moof(0)) + 8) + box("mdat", bytes(count * rate * 2)), "video/mp4"

    def add_view(self, vid, b):
        self.video(vid)
        seen = self.views.setdefault(vid, {"total_view_time": 0, "completed_count": 0})
        seen["total_view_time"] += int(b.get("total_view_time") or 0)
        seen.update(last_viewed_at=iso(now()), exit_point=b.get("view_exit_point"))
        if b.get("completed"):
            seen.update(completed_at=iso(now()), completed_count=seen["completed_count"] + 1)
        if b.get("workout_series_id") in self.series:
            self.series_started.setdefault(b["workout_series_id"], iso(now()))
        return {"workout_video": self.video(vid)}

    def favorite(self, kind, key, on):
        if key not in {"workout": self.templates, "video": self.videos, "series": self.series}[kind]:
            raise error(404, f"No {kind} {key}")
        if on:
            self.favorites[kind].setdefault(key, iso(now()))
        else:
            self.favorites[kind].pop(key, None)
        return {}

    def favorite_list(self, who="member"):
        if who != "member":  # the favourites kept are the member's; a guest cannot add any
            return {"workouts": [], "workout_videos": []}
        return {"workouts": [self.workout_json(t, groups=False) for t in self.favorites["workout"]],
                "workout_videos": [self.video(v) for v in self.favorites["video"]]}

    def phase_video(self, vid):
        v = self.video(vid)
        keys = ("id", "duration", "thumbnail_url", "video_url_hls", "video_url_dash", "language", "created_at",
                "proficiency", "recommended", "category", "subcategory", "machines", "equipments", "name",
                "description", "proficiencies", "categories", "is_favorite", "favorite_date", "completed_count")
        return dict({k: v[k] for k in keys}, muscle_groups=v["targeted_muscles"],
                    last_performed_at=self.views.get(vid, {}).get("last_viewed_at"))

    def series_json(self, sid):
        x = self.series.get(sid)
        if x is None:
            raise error(404, f"No series {sid}")
        phases = [{"name": p["name"], "workouts": [self.workout_json(t) for t in p["workouts"]],
                   "workout_videos": [self.phase_video(v) for v in p["videos"]],
                   "last_performed_at": max(filter(None, [self.workout_json(t)["last_performed_at"] for t in p["workouts"]]
                                                   + [self.views.get(v, {}).get("last_viewed_at") for v in p["videos"]]),
                                            default=None)} for p in x["phases"]]
        keys = ("id", "name", "description", "image_url", "thumbnail_url", "recommended", "tags", "tags_i18n")
        return dict({k: x[k] for k in keys}, series_phases=phases, is_favorite=sid in self.favorites["series"],
                    favorite_date=self.favorites["series"].get(sid), started_at=self.series_started.get(sid),
                    workout_count=sum(len(p["workouts"]) + len(p["videos"]) for p in x["phases"]))

    def series_list(self, q):
        tags = set(filter(None, q.get("tags", "").split(",")))
        return {"filter": {"tag": [dict(t, selected=t["value"] in tags) for t in self.s["series_tags"]]},
                "workout_series": [self.series_json(i) for i, x in self.series.items() if not tags or tags & set(x["tags"])]}

    def programme(self, pid):
        p = next((p for p in self.s["programmes"] if p["id"] == pid), None)
        if p is None:
            raise error(404, f"No programme {pid}")
        return dict(p, workout_videos=[self.video(v) for v, x in self.videos.items() if x["programme"] == pid])

    def category(self, cid):
        c = next((c for c in self.s["categories"] if c["category"].lower() == cid.lower()), None)
        if c is None:
            raise error(404, f"No category {cid}")
        return dict(c, workouts=[self.workout_json(t, groups=False) for t, x in self.templates.items()
                                 if x["category"] == c["category"]],
                    workout_videos=[self.video(v) for v, x in self.videos.items() if c["category"] in x["categories"]])

    def recommendations(self, q):
        include = set(q.get("include", "").split(","))
        out = {}
        if "group_lessons" in include:
            busy = sorted(self.upcoming(), key=lambda x: x["taken"] / x["capacity"], reverse=True)
            out["lessons"] = [self.lesson_json(x) for x in busy[:5] if x["class_type"] != "free_fitness"]
        if "workouts" in include:
            out["workouts"] = [self.workout_json(t, groups=False) for t in self.templates]
        if "workout_videos" in include:
            out["workout_videos"] = [self.video(v) for v, x in self.videos.items() if x["recommended"]]
        return out

    def recents(self, who="member"):
        if who != "member":  # the workouts and views kept are the member's; a guest can start neither
            return {"workouts": [], "workout_videos": []}
        done = sorted((w for w in self.workouts.values() if w.get("started_at")),
                      key=lambda w: w.get("completed_at") or w["started_at"], reverse=True)
        watched = sorted(self.views, key=lambda v: self.views[v]["last_viewed_at"], reverse=True)
        return {"workouts": [self.workout_json(w["template"], w, groups=False) for w in done[:5]],
                "workout_videos": [self.video(v) for v in watched[:5]]}

    # ---- history, performance, awards --------------------------------------------------------
    def activity_between(self, start, end):
        """Completed workouts, completed videos, attended lessons and check-ins in [start, end)."""
        def inside(stamp):
            return stamp is not None and start <= datetime.fromisoformat(stamp.replace("Z", "+00:00")) < end
        workouts = [w for w in self.workouts.values() if w["status"] == "completed" and inside(w["completed_at"])]
        videos = [v for v, s in self.views.items() if inside(s.get("completed_at"))]
        lessons = [x for x in self.lessons.values() if x["id"] in self.bookings and start <= x["start"] < min(end, now())]
        checkins = [c for c in self.checkins if start <= c["in"] < end]
        return workouts, videos, lessons, checkins

    def history(self, q):
        day = date.fromisoformat(q["date"]) if q.get("date") else today()
        first = at(day.replace(day=1), "00:00")
        nxt = at((first + timedelta(days=32)).date().replace(day=1), "00:00")
        workouts, videos, lessons, checkins = self.activity_between(first, nxt)
        older = any(self.activity_between(datetime(2000, 1, 1, tzinfo=LOCAL), first))
        drop = ("completed_count", "last_performed_at")
        hw = [dict({k: v for k, v in self.workout_json(w["template"], w).items() if k not in drop}, **{
            k: v for k, v in self.stats(w).items() if k != "durationSeconds"}) for w in workouts]
        return {"total": len(workouts) + len(videos) + len(lessons) + len(checkins), "workouts": hw,
                "workout_videos": [self.video(v) for v in videos],
                "scheduled_classes": [self.lesson_json(x) for x in lessons],
                "checkins": [{"id": c["id"], "checkin_at": iso(c["in"]), "checkout_at": iso(c["out"] or now()),
                              "duration_seconds": int(((c["out"] or now()) - c["in"]).total_seconds()),
                              "venue": {"name": self.venues[c["venue"]]["name"],
                                        "header_image_url": self.venues[c["venue"]]["header_image_url"]}}
                             for c in checkins],
                "date": iso(first), "next_date": iso(at((first - timedelta(days=1)).date().replace(day=1), "00:00"))
                if older else None}

    def trained(self, start, end):
        workouts, videos, lessons, _ = self.activity_between(start, end)
        return workouts, videos, lessons, len(workouts) + len(videos) + len(lessons)

    def performance(self, q):
        day = date.fromisoformat(q["date"]) if q.get("date") else today()
        monday = at(week_start(day), "00:00")
        workouts, videos, lessons, count = self.trained(monday, monday + timedelta(days=7))
        goal = self.m["profile"]["weekly_goal"] or 1
        muscles = sorted({m for w in workouts for m in self.stats(w)["targeted_muscles"]}
                         | {m for v in videos for m in self.videos[v]["targeted_muscles"]})
        met = [self.trained(monday - timedelta(days=7 * i), monday - timedelta(days=7 * (i - 1)))[3] >= goal
               for i in range(52)]
        streak = next((i for i, ok in enumerate(met[0 if met[0] else 1:]) if not ok), 51)
        longest = max(len(run) for run in "".join("x" if ok else " " for ok in met).split(" "))
        _, _, _, checkins = self.activity_between(monday, monday + timedelta(days=7))
        minutes = {(week_start(day) + timedelta(days=i)).isoformat(): 0 for i in range(7)}
        for c in checkins:
            minutes[c["in"].date().isoformat()] += int(((c["out"] or now()) - c["in"]).total_seconds() // 60)
        total = sum(minutes.values())
        images = self.s["muscle_images"]
        return {
            "trainings": [{"id": w["id"], "completed_at": w["completed_at"]} for w in workouts]
            + [{"id": v, "completed_at": self.views[v]["completed_at"]} for v in videos]
            + [{"id": x["id"], "completed_at": iso(x["start"] + timedelta(minutes=x["minutes"]))} for x in lessons],
            "week_streak": {"targeted_muscles": muscles, "targeted_muscles_image": images},
            "overall_streak": {"heading": f"{streak} weeks in a row", "content": f"Train {goal} times a week to keep it going.",
                               "streak_count": streak, "longest_streak": longest, "historic_streaks": None},
            "current_challenge": {"name": "Weekly goal", "content": f"{count} of {goal} trainings this week",
                                  "percentage_completed": min(100, count * 100 // goal),
                                  "calories_burned": sum(self.stats(w)["calories_burned"] for w in workouts),
                                  "exercise_count": sum(self.stats(w)["exercise_count"] for w in workouts),
                                  "targeted_muscles": muscles, "targeted_muscles_image": images},
            "time_in_club": {"total_minutes": total, "average_per_visit": total // len(checkins) if checkins else 0,
                             "visits": len(checkins), "minutes_per_day": minutes, "week": week_start(day).isoformat(),
                             "has_checked_in": bool(checkins)},
        }

    def award_list(self):
        counts = {"checkins": len(self.checkins),
                  "workouts": sum(w["status"] == "completed" for w in self.workouts.values())}
        out = []
        for a in self.s["awards"]:
            n = counts[a["counts"]] // a["goal"]
            if n and "awarded_at" not in a:
                a["awarded_at"] = iso(now())
            keys = ("id", "category", "category_i18n", "identifier", "name", "title", "description", "image_url")
            out.append(dict({k: a[k] for k in keys}, count=n, last_awarded_at=a.get("awarded_at") if n else None))
        return out

    def awards(self):
        items, cats = self.award_list(), {}
        for a in items:
            cats.setdefault(a["category_i18n"], []).append(a)
        return {"count": sum(1 for a in items if a["count"]), "categories": [{"title": t, "awards": a} for t, a in cats.items()]}

    def award_seen(self, aid):
        if aid not in {a["id"] for a in self.s["awards"]}:
            raise error(404, f"No award {aid}")
        self.seen_awards.add(aid)
        return {}

    def app_version(self, headers):
        found = re.search(r"(\d+)\.(\d+)\.(\d+)", headers.get("User-Agent") or "")
        need = tuple(int(x) for x in self.s["min_app_version"].split("."))
        if found and tuple(int(x) for x in found.groups()) < need:
            raise Fail(426, {"content": {"title": "Update the app", "body": f"Version {self.s['min_app_version']} or newer is needed.",
                                         "image_url": None}})
        return {}


def wrap(data):
    """The legacy endpoints' envelope (app.remote.model.Response)."""
    return {"data": data, "status": {"code": 200, "message": "OK"}}


def routes(b):
    """(method, path pattern, who may call: open / any (guest or member) / member, handler(match, query, body, headers))."""
    return [
        ("GET", r"/oauth/authorize", "open", lambda m, q, body, h: b.authorize(q)),
        ("POST", r"/oauth/authorize", "open", lambda m, q, body, h: b.authorize(q, body)),
        ("GET", r"/email", "open", lambda m, q, body, h: (200, "<html><body>We sent you a link to verify your e-mail address.</body></html>")),
        ("GET", r"/oauth/callback", "open", lambda m, q, body, h: (200, "<html><body>Logged in.</body></html>")),
        ("POST", r"/oauth/token", "open", lambda m, q, body, h: b.oauth_token(body)),
        ("POST", r"/oauth/revoke", "open", lambda m, q, body, h: b.revoke(body)),
        ("POST", r"/v0/login", "open", lambda m, q, body, h: b.legacy_login(body)),
        ("GET", r"/v1/valid_app_version", "open", lambda m, q, body, h: b.app_version(h)),
        ("GET", r"/v1/config", "open", lambda m, q, body, h: {k: v for k, v in b.s.items() if k.startswith("news_banner_")}),
        ("GET", r"/v1/venues", "any", lambda m, q, body, h: b.venue_list()),
        ("GET", r"/v1/venues/([^/]+)", "any", lambda m, q, body, h: b.venue_details(m[1])),
        ("POST", r"/v1/venue/checkout_feedback", "member", lambda m, q, body, h: b.checkout_feedback(body)),
        ("GET", r"/v0/lessons/?", "any", lambda m, q, body, h: b.lessons_query(q, b.caller(h))),
        ("POST", r"/v0/lessons/?", "member", lambda m, q, body, h: b.book(body)),
        ("DELETE", r"/v0/lessons/?", "member", lambda m, q, body, h: b.cancel(body)),
        ("PUT", r"/v0/lessons/?", "member", lambda m, q, body, h: b.update_booking(body)),
        ("GET", r"/v1/scheduled_classes", "any", lambda m, q, body, h: b.schedule(q)),
        ("GET", r"/v1/recommendations", "any", lambda m, q, body, h: b.recommendations(q)),
        ("GET", r"/v1/previous_scheduled_class_types", "any", lambda m, q, body, h: b.previous_class_types(b.caller(h))),
        ("GET", r"/v1/widgets/checkin", "member", lambda m, q, body, h: b.widget()),
        ("POST", r"/v1/qr_scans", "member", lambda m, q, body, h: b.qr_scan(body)),
        ("GET", r"/v0/user", "member", lambda m, q, body, h: wrap(b.user())),
        ("PUT", r"/v1/user", "member", lambda m, q, body, h: b.set_weekly_goal(body)),
        ("GET", r"/v2/profile_items", "member", lambda m, q, body, h: {"profile_items": b.s["profile_items"]}),
        ("GET", r"/v1/contracts", "member", lambda m, q, body, h: b.membership()),
        ("GET", r"/v1/invoices/?", "member", lambda m, q, body, h: b.invoices()),
        ("GET", r"/v1/invoices/([^/]+)", "member", lambda m, q, body, h: b.invoice(m[1])),
        ("GET", r"/v1/friendships", "member", lambda m, q, body, h: b.friendships()),
        ("POST", r"/v1/friendships", "member", lambda m, q, body, h: b.add_friend(body)),
        ("PUT", r"/v1/friendships/([^/]+)", "member", lambda m, q, body, h: b.renew_friend(m[1], body)),
        ("DELETE", r"/v1/friendships/([^/]+)", "member", lambda m, q, body, h: b.remove_friend(m[1])),
        ("POST", r"/v1/bring_a_friend_invitations", "member", lambda m, q, body, h: b.invite_friend(body)),
        ("GET", r"/v1/push_settings", "member", lambda m, q, body, h: b.push_settings()),
        ("PUT", r"/v1/push_settings", "member", lambda m, q, body, h: b.push_settings(body)),
        ("POST", r"/v1/push_tokens", "any", lambda m, q, body, h: b.push_tokens.add(body["token"]) or {}),
        ("DELETE", r"/v1/push_tokens/([^/]+)", "any", lambda m, q, body, h: b.push_tokens.discard(m[1]) or {}),
        ("GET", r"/v1/feedback_forms", "any", lambda m, q, body, h: b.feedback_forms()),
        ("POST", r"/v1/feedback_forms/([^/]+)/add_feedback", "any", lambda m, q, body, h: b.add_feedback(m[1], body)),
        ("GET", r"/v1/user/performance", "member", lambda m, q, body, h: b.performance(q)),
        ("GET", r"/v1/history", "member", lambda m, q, body, h: b.history(q)),
        ("GET", r"/v1/recents", "any", lambda m, q, body, h: b.recents(b.caller(h))),
        ("GET", r"/v1/awards", "member", lambda m, q, body, h: b.awards()),
        ("GET", r"/v1/awards/recent", "any", lambda m, q, body, h: {  # the awards kept are the member's; a guest has none
            "awards": [a for a in b.award_list() if a["count"] and a["id"] not in b.seen_awards] if b.caller(h) == "member" else []}),
        ("POST", r"/v1/awards/([^/]+)/seen", "member", lambda m, q, body, h: b.award_seen(m[1])),
        ("GET", r"/v1/workout_videos", "any", lambda m, q, body, h: {"workout_videos": [b.video(v) for v in b.videos]}),
        ("POST", r"/v1/workout_videos/([^/]+)/add_view", "member", lambda m, q, body, h: b.add_view(m[1], body)),
        ("GET", r"/videos/([^/]+)\.mpd", "open", lambda m, q, body, h: b.stream(m[1])),
        ("GET", r"/videos/([^/]+)/(init|\d+)\.mp4", "open", lambda m, q, body, h: b.stream(m[1], m[2])),
        ("POST", r"/v1/workout_videos/([^/]+)/(add|remove)_favorite", "member",
         lambda m, q, body, h: b.favorite("video", m[1], m[2] == "add")),
        ("GET", r"/v1/favorites", "any", lambda m, q, body, h: b.favorite_list(b.caller(h))),
        ("GET", r"/v1/workout_series", "any", lambda m, q, body, h: b.series_list(q)),
        ("GET", r"/v1/workout_series/([^/]+)", "any", lambda m, q, body, h: b.series_json(m[1])),
        ("POST", r"/v1/workout_series/([^/]+)/(add|remove)_favorite", "member",
         lambda m, q, body, h: b.favorite("series", m[1], m[2] == "add")),
        ("GET", r"/v1/les_mills_programs", "any", lambda m, q, body, h: {
            "les_mills_programs": [b.programme(p["id"]) for p in b.s["programmes"]]}),
        ("GET", r"/v1/les_mills_programs/([^/]+)", "any", lambda m, q, body, h: b.programme(m[1])),
        ("GET", r"/v1/categories", "any", lambda m, q, body, h: {
            "categories": [b.category(c["category"]) for c in b.s["categories"]]}),
        ("GET", r"/v1/categories/([^/]+)", "any", lambda m, q, body, h: b.category(m[1])),
        ("GET", r"/v1/workout_templates/([^/]+)", "member", lambda m, q, body, h: b.open_template(m[1], q)),
        ("GET", r"/v1/workouts", "member", lambda m, q, body, h: [
            b.workout_json(w["template"], w) for w in b.workouts.values()]),
        ("GET", r"/v1/user/workouts", "member", lambda m, q, body, h: b.user_workouts()),
        ("PUT", r"/v1/workouts/([^/]+)", "member", lambda m, q, body, h: b.put_workout(m[1], body)),
        ("POST", r"/v1/workouts/([^/]+)/exercises", "member", lambda m, q, body, h: b.swap_exercise(m[1], body)),
        ("PUT", r"/v1/workouts/([^/]+)/feedback", "member", lambda m, q, body, h: b.workout_feedback(m[1], body)),
        ("POST", r"/v1/workouts/([^/]+)/(add|remove)_favorite", "member",
         lambda m, q, body, h: b.favorite("workout", m[1], m[2] == "add")),
    ]


def make_handler(backend):
    table = [(meth, re.compile(pat + "$"), who, fn) for meth, pat, who, fn in routes(backend)]

    class Handler(BaseHTTPRequestHandler):
        protocol_version = "HTTP/1.1"

        def handle_any(self):
            url = urlsplit(self.path)
            query = {k: v[-1] for k, v in parse_qs(url.query).items()}
            raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode() or "{}"
            try:
                with backend.lock:
                    backend.base = "http://" + (self.headers.get("Host") or "localhost")
                    if backend.s["maintenance"]:
                        raise Fail(503, {"status": {"message": "Maintenance", "error_class": None}, "content": None})
                    try:
                        body = {k: v[-1] for k, v in parse_qs(raw).items()} \
                            if "urlencoded" in (self.headers.get("Content-Type") or "") else json.loads(raw)
                    except ValueError:
                        raise error(400, "The body is no JSON")
                    hits = [(r, p.match(url.path)) for r in table if (p := r[1]).match(url.path)]
                    if not hits:
                        raise error(404, f"No endpoint {url.path}")
                    route = next((r for r, _ in hits if r[0] == self.command), None)
                    if route is None:
                        raise error(405, f"{self.command} is not served on {url.path}")
                    who = "open" if route[2] == "open" else backend.caller(self.headers)
                    if route[2] == "member" and who != "member":
                        raise error(403, "Log in as a member to use this", "GuestNotAllowed", {
                            "title": "Members only", "body": "Log in as a member to use this.", "button_text": "Log in"})
                    result = route[3](route[1].match(url.path), query, body, self.headers)
                status = 200
            except Fail as f:
                status, result = f.status, f.body
            except (KeyError, TypeError, AttributeError) as e:
                status, result = 400, {"status": {"message": f"Bad request: {e!r}", "error_class": None}, "content": None}
            if isinstance(result, tuple) and result[0] == 302:
                self.send_response(302)
                self.send_header("Location", result[1])
                self.send_header("Content-Length", "0")
                self.end_headers()
                return
            if isinstance(result, tuple):
                status, data, kind = result[0], result[1], (result[2:] or ["text/html; charset=utf-8"])[0]
                data = data if isinstance(data, bytes) else data.encode()
            else:
                data, kind = json.dumps(result).encode(), "application/json"
            self.send_response(status)
            self.send_header("Content-Type", kind)
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        do_GET = do_POST = do_PUT = do_DELETE = handle_any

    return Handler


def main():
    here = Path(__file__).resolve().parent
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--port", type=int, default=8080)
    ap.add_argument("--seed", default=str(here / "seed.json"))
    args = ap.parse_args()
    server = ThreadingHTTPServer(("localhost", args.port),
                                 make_handler(Backend(json.loads(Path(args.seed).read_text()))))
    print(f"backend listening on http://localhost:{server.server_address[1]}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
