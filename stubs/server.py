#!/usr/bin/env python3
# Stand-in for the app's data server, which can't be had: answers the app's list requests from a
# JSON data file and serves the pictures in the folder "pictures" beside that file.
# Usage: python3 stubs/server.py stubs/data.json PORT
#   GET /list?chid=C&type=channel&page=P  the sub-channels of channel C (the top level for C=0),
#                                         each with its own sub-channels
#   GET /list?chid=C&type=T&page=P        the items of channel C, PAGE_SIZE a page, P from 0
#   GET /NAME                             the picture NAME
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PAGE_SIZE = 10


def find_channel(channels, chid):
    for channel in channels:
        if channel["chid"] == chid:
            return channel
        found = find_channel(channel.get("son", []), chid)
        if found:
            return found
    return None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/list":
            self.send_picture(os.path.basename(url.path))
            return
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        chid = query.get("chid", "0")
        if query.get("type") == "channel":
            parent = {"son": self.server.data["channels"]} if chid == "0" else find_channel(self.server.data["channels"], chid)
            if parent is None:
                self.send_error(404, "no channel " + chid)
                return
            answer = parent.get("son", [])
        else:
            page = int(query.get("page", "0"))
            answer = self.server.data["items"].get(chid, [])[page * PAGE_SIZE:(page + 1) * PAGE_SIZE]
        self.send(200, "application/json; charset=utf-8", json.dumps(answer, ensure_ascii=False).encode("utf-8"))

    def send_picture(self, name):
        path = os.path.join(self.server.pictures, name)
        if not name or not os.path.isfile(path):
            self.send_error(404, "no picture " + name)
            return
        with open(path, "rb") as f:
            self.send(200, "image/png", f.read())

    def send(self, code, content_type, body):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    data_file, port = sys.argv[1], int(sys.argv[2])
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    with open(data_file, encoding="utf-8") as f:
        server.data = json.load(f)
    server.pictures = os.path.join(os.path.dirname(os.path.abspath(data_file)), "pictures")
    print("data server on http://127.0.0.1:%d" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
