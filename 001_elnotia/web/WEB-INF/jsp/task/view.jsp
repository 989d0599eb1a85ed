<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>할 일 보기</title>
</head>
<body>
<h1><c:out value="${task.title}" /></h1>
<p><fmt:formatDate value="${task.enrolled}" pattern="yyyy-MM-dd HH:mm" /></p>
<pre><c:out value="${task.content}" /></pre>
<p><a href="update.do?id=${task.id}">수정</a> <a href="list.do">목록</a></p>
</body>
</html>
